/*
 * Maps 15 mass unit symbols to five-string arrays keyed by element 0, with kg as the all-ones row.
 * getWeight rebuilds the map on each call and returns it.
 */
package com.app.converter.rules;

import java.util.HashMap;

public class Weight {
	private static HashMap<String, String[]> hmap;
	private String[] info1={"kg","1","1","1","1"};
	private String[] info2={"g","0.001","1","1000","1"};
	private String[] info3={"mg","0.000001","1","1000000","1"};
	private String[] info4={"t","1000","1","0.001","1"};
	private String[] info5={"lb","0.45359237","1","2.2046226218488","1"};
	private String[] info6={"oz.t","0.0311034807","1","32.15074253","1"};
	private String[] info7={"dan","50","1","0.02","1"};
	/**
	 * jin, liang and qian step down by tens: 0.5, 0.05 and 0.005 of the kg row, while element 3
	 * rises through 2, 20 and 200.
	 */
	private String[] info8={"jin","0.5","1","2","1"};
	private String[] info9={"liang","0.05","1","20","1"};
	private String[] info10={"qian","0.005","1","200","1"};
	private String[] info11={"oz.av","0.0283495","1","35.2739619","1"};
	private String[] info12={"Ct","0.0002","1","5000","1"};
	/**
	 * The TW rows use their own factors. jin (TW) pairs 0.6 with 1.66666667, whose product is
	 * about 1, and liang (TW) is one sixteenth of it, 0.0375.
	 */
	private String[] info13={"jin (TW)","0.6","1","1.66666667","1"};
	private String[] info14={"liang (TW)","0.0375","1","26.6666667","1"};
	private String[] info15={"qian (TW)","0.00375","1","266.666667","1"};

	public HashMap<String, String[]> getWeight() {
		hmap = new HashMap<>();
		hmap.put("kg",info1);
		hmap.put("g",info2);
		hmap.put("mg",info3);
		hmap.put("t",info4);
		hmap.put("lb",info5);
		hmap.put("oz.t",info6);
		hmap.put("dan",info7);
		hmap.put("jin",info8);
		hmap.put("liang",info9);
		hmap.put("qian",info10);
		hmap.put("oz.av",info11);
		hmap.put("Ct",info12);
		hmap.put("jin (TW)",info13);
		hmap.put("liang (TW)",info14);
		hmap.put("qian (TW)",info15);
	    return hmap;
	}
  
  
}
