package com.app.converter.rules;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Temperature {

	/**
	 * "#.00" keeps two decimals and drops a lone leading zero, so 0.5 formats as ".50".
	 */
	private DecimalFormat df=new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));   
	
	/**
	 * midTxt must parse as a double. Any leftTxt other than °C or °F is treated as kelvin. For
	 * example, 100 °F gives 37.78 °C, and a unit to itself keeps the value.
	 */
	public String getTemp(String leftTxt,String rightTxt,String midTxt){
    
		double result=0;
		double temp=Double.parseDouble(midTxt);
		if(leftTxt.equals(rightTxt)){
			result=temp;
		}else if(leftTxt.equals("°C")){
			
			if(rightTxt.equals("°F")){
			     result=cToF(temp);
			}else{
				 result=cToK(temp);
			}
			
		}else if(leftTxt.equals("°F")){
			
		     if(rightTxt.equals("°C")){
			     result=fToC(temp);
			   }else{
				 result=cToK(fToC(temp));
				}
			}else{
			 if(rightTxt.equals("°C")){
			     result=kToC(temp);
				}else{
			     result=cToF(kToC(temp));
				}
		 }
		
		return df.format(result);
	}
	 public double cToF(double temp){
		 return (temp*9/5)+32;
	 }
	 public double cToK(double temp){
		 return (temp+273.15);
	 }
	 public double fToC(double temp){
		 return (temp-32)*5/9;
	 }
	 public double kToC(double temp){
		 return temp-273.15;
	 }
}
