/*
 * Maps converter categories to lists of Android string resource ids naming their units. The menu
 * array holds the fourteen category names, and getLanguage turns a one-based category number into
 * the matching unit list, so menu index i pairs with pid i + 1. All arrays are public instance
 * fields built anew for each object.
 */
package com.app.converter.tool;

import com.app.converter.activity.R;

public class Language {
	
/**
 * Order matters: position i here is category number i + 1 in getLanguage, e.g. Currency at index 0
 * is pid 1 and Number at index 13 is pid 14; reordering entries without changing the switch pairs
 * a name with the wrong unit list.
 */
public int[] menu={  
		
		  R.string.Currency,
		  R.string.Length,
		  R.string.Volume,
		  R.string.Weight,
		  R.string.Speed,
		  R.string.Energy,
		  R.string.Power,
		  R.string.Area,
		  R.string.Pressure,
		  R.string.Radiation,
		  R.string.Resistance,
		  R.string.Force,
		  R.string.Temperature,
		  R.string.Number,
};

/**
 * Returned for pid 14, the last menu entry; it lists numeral systems rather than measurement
 * units.
 */
public int[] number={  
		
		  R.string.chinese_number,
		  R.string.roman_number,
		  R.string.arabia_number,
};

/**
 * Units for pid 2; entries are R.string ids, so the array holds resource integers, and the text is
 * resolved through the app resources where it is shown.
 */
public int[] length={
  R.string.m,
  R.string.dm,
  R.string.cm,
  R.string.mm,
  R.string.um,
  R.string.nm,
  R.string.yd,
  R.string.ft,
  R.string.in,
  R.string.km,
  R.string.nmi,
  R.string.mi,
  R.string.Li,
  R.string.zhang,
  R.string.chi,
  R.string.cun,
  R.string.fen,
  R.string.li,
  R.string.chiTW,
  R.string.cunTW,
  R.string.zhangTW,
};
							
public int[] area={
R.string.m2,
R.string.mm2,
R.string.km2,
R.string.ha,
R.string.a,
R.string.ac,
R.string.sqmi,
R.string.sqft,
R.string.sqin,
R.string.qing,
R.string.mu,
R.string.jia,
R.string.muTW,
R.string.ping,
};
							
public int[] volume={

R.string.m3,R.string.dm3,R.string.cm3,R.string.mm3,R.string.l,
R.string.ml,R.string.cuft,R.string.cuin,R.string.gal,R.string.galUS,
R.string.ptUSfluid,R.string.pt,R.string.qtUSfluid,R.string.floz,R.string.flozUSfluid,
R.string.douTW,R.string.shengTW};
								
public int[] weight={
R.string.kg ,
R.string.g ,
R.string.mg ,
R.string.t ,
R.string.lb ,
R.string.ozt ,
R.string.ozav ,
R.string.dan ,
R.string.jin ,
R.string.liang ,
R.string.qian ,
R.string.Ct,
R.string.jinTW ,
R.string.liangTW ,
R.string.qianTW };						

public int[] speed={
R.string.ms,
R.string.kmh,
R.string.kn,
R.string.fts,
R.string.miles,
R.string.mileh,
R.string.M
};
							
public int[] pressure={
R.string.Pa,
R.string.mPa,
R.string.kPa,
R.string.hPa,
R.string.atm,
R.string.mmhg,
R.string.inhg,
R.string.psi,
R.string.kgfcm2
};								
							
public int[] power={
R.string.W,
R.string.kW,
R.string.hp,
R.string.kcals,
R.string.Js,
R.string.nms
};							
public int[] energy={
R.string.J,
R.string.cal,
R.string.kcal,
R.string.kgm,
R.string.kWh 
};
							
public int[] radiation={
R.string.Sv,
R.string.mSv,
R.string.uSv
};
							
public int[] temperature={
R.string.Celsius,
R.string.Fahrenheit,
R.string.Kelvin
};

public int[] resistance={
R.string.oumu,
R.string.Koumu,
R.string.Moumu
};

public int[] force={
R.string.N,
R.string.dyn,
R.string.kgf,
R.string.lbf,
R.string.pdl
};
							
/**
 * Currency codes for pid 1, the longest list; only resource ids live here, no exchange rates.
 */
public int[] currency={
R.string.ALL,
R.string.DZD,
R.string.ARS,
R.string.AWG,
R.string.AUD,
R.string.BSD,
R.string.BHD,
R.string.BDT,
R.string.BBD,
R.string.BYR,
R.string.BZD,
R.string.BMD,
R.string.BTN,
R.string.BOB,
R.string.BWP,
R.string.BRL,
R.string.GBP,
R.string.BND,
R.string.BGN,
R.string.BIF,
R.string.KHR,
R.string.CAD,
R.string.CVE,
R.string.KYD,
R.string.XOF,
R.string.XAF,
R.string.CLP,
R.string.CNY,
R.string.COP,
R.string.KMF,
R.string.XCP,
R.string.CRC,
R.string.HRK,
R.string.CUP,
R.string.CZK,
R.string.DKK,
R.string.DJF,
R.string.DOP,
R.string.XCD,
R.string.EGP,
R.string.SVC,
R.string.EEK,
R.string.ETB,
R.string.EUR,
R.string.FKP,
R.string.FJD,
R.string.GMD,
R.string.GIP,
R.string.XAU,
R.string.GTQ,
R.string.GNF,
R.string.GYD,
R.string.HTG,
R.string.HNL,
R.string.HKD,
R.string.HUF,
R.string.ISK,
R.string.INR,
R.string.IDR,
R.string.IRR,
R.string.IQD,
R.string.ILS,
R.string.JPY,
R.string.JOD,
R.string.KZT,
R.string.KES,
R.string.KRW,
R.string.KWD,
R.string.LAK,
R.string.LVL,
R.string.LBP,
R.string.LSL,
R.string.LRD,
R.string.LYD,
R.string.LTL,
R.string.MOP,
R.string.MKD,
R.string.MWK,
R.string.MYR,
R.string.MVR,
R.string.MRO,
R.string.MUR,
R.string.MXN,
R.string.MDL,
R.string.MNT,
R.string.MAD,
R.string.MMK,
R.string.NAD,
R.string.NPR,
R.string.ANG,
R.string.TRY,
R.string.NZD,
R.string.NIO,
R.string.NGN,
R.string.KPW,
R.string.NOK,
R.string.OMR,
R.string.XPF,
R.string.PKR,
R.string.XPD,
R.string.PAB,
R.string.PGK,
R.string.PYG,
R.string.PEN,
R.string.PHP,
R.string.XPT,
R.string.PLN, 
R.string.QAR,
R.string.RON,
R.string.RUB,
R.string.RWF,
R.string.WST,
R.string.STD,
R.string.SAR,
R.string.SCR,
R.string.SLL,
R.string.XAG,
R.string.SGD,
R.string.SKK,
R.string.SBD,
R.string.SOS,
R.string.ZAR,
R.string.LKR,
R.string.SHP,
R.string.SZL,
R.string.SEK,
R.string.CHF,
R.string.SYP,
R.string.TWD,
R.string.TZS,
R.string.THB,
R.string.TOP,
R.string.TTD,
R.string.TND,
R.string.USD,
R.string.AED,
R.string.UGX,
R.string.UAH,
R.string.UYU,
R.string.VUV,
R.string.VND,
R.string.YER,
R.string.ZMK
};
							

/**
 * Returns the field itself, so writing into the result changes the list that every later call on
 * this object sees.
 */
public int[] getLanguage(int pid)
			
{				
	// Stays null for any pid outside 1 to 14, such as 0 or 15, so callers get null rather than an
	// empty array or an exception.
	int[] ren=null;
		// Each case pairs with the menu entry one position earlier, e.g. pid 8 gives area,
		// matching menu[7].
		switch(pid)
		{
	case 1: ren=currency; 	break;
	case 2: ren=length;     break;
	case 3: ren=volume;     break;
	case 4: ren=weight;     break;
	case 5: ren=speed; 	    break;
	case 6: ren=energy; 		break;
	case 7: ren=power; 		break;
	case 8: ren=area; 		break;
	case 9: ren=pressure;  	break;
	case 10: ren=radiation; break;
	case 11: ren=resistance;break;
	case 12: ren=force; 	break;
	case 13: ren=temperature; break; 
	case 14: ren=number; break; 
					}
		return ren;
	}
public Language()
{
}

			
				
}
