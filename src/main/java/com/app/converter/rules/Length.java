/*
 * Maps each of 21 length unit symbols to a five-string array whose element 0 repeats the key, and
 * getLength builds the map from this instance's array fields. The m row is all ones, and element 4
 * is 1 in every row. In each row, element 1 divided by element 2 and then multiplied by element 3
 * comes to about 1; for chi, 1 / 3 × 3 = 1.
 */
package com.app.converter.rules;

import java.util.HashMap;

public class Length {
  
 /**
  * Static, so every instance shares this slot. Each getLength call points it at a fresh map, and
  * maps returned earlier are left unchanged.
  */
 private static HashMap<String, String[]> hmap;
  private String[] info1={"m","1","1","1","1"};
  private String[] info2={"dm","0.1","1","10","1"};
  private String[] info3={"cm","0.01","1","100","1"};
  private String[] info4={"mm","0.001","1","1000","1"};
  private String[] info5={"μm","0.000001","1","1000000","1"};
  private String[] info6={"nm","0.000000001","1","1000000000","1"};
  private String[] info7={"yd","0.9144","1","1.0936132983377","1"};
  private String[] info8={"ft","0.3048","1","3.2808398950131","1"};
  private String[] info9={"in","0.0254","1","39.370078740157","1"};
  private String[] info10={"km","1000","1","0.001","1"};
  private String[] info11={"nmi","1852","1","0.00053995680345572","1"};
  private String[] info12={"mi","1609.344","1","0.00062137119223733","1"};
  private String[] info13={"Li","500","1","0.002","1"};
  private String[] info14={"zhang","3.333333","1","0.3","1"};
  /**
   * Element 2 differs from 1 only in these chi-based rows, which keep exact thirds as a ratio
   * instead of a rounded decimal.
   */
  private String[] info15={"chi","1","3","3","1"};
  private String[] info16={"cun","1","30","30","1"};
  private String[] info17={"fen","1","300","300","1"};
  /**
   * Keys are case-sensitive, so this li and the Li row above are separate entries with different
   * factors.
   */
  private String[] info18={"li","1","3000","3000","1"};
  private String[] info19={"chi (TW)","1","3.3","3.3","1"};
  private String[] info20={"cun (TW)","1","33","33","1"};
  private String[] info21={"zhang (TW)","3.0303","1","0.33","1"};



  
  public HashMap<String, String[]> getLength() {
	// The map holds these arrays themselves, so changing an element of a returned array also
	// changes this instance's field.
	hmap = new HashMap<>();
	hmap.put("m",info1);
	hmap.put("dm",info2);
	hmap.put("cm",info3);
	hmap.put("mm",info4);
	hmap.put("μm",info5);
	hmap.put("nm",info6);
	hmap.put("yd",info7);
	hmap.put("ft",info8);
	hmap.put("in",info9);
	hmap.put("km",info10);
	hmap.put("nmi",info11);
	hmap.put("mi",info12);
	hmap.put("Li",info13);
	hmap.put("zhang",info14);
	hmap.put("chi",info15);
	hmap.put("cun",info16);
	hmap.put("fen",info17);
	hmap.put("li",info18);
	hmap.put("chi (TW)",info19);
	hmap.put("cun (TW)",info20);
	hmap.put("zhang (TW)",info21);
	  
    return hmap;
    
  }
  
}
