/*
 * Area units, each held as a five-string array keyed by its unit symbol. Index 1 and index 3 of
 * each array multiply to about 1, with m² at 1 in both: ha has 10000 and 0.0001, and mu has
 * 666.66666666667 and 0.0015. Index 2 and index 4 hold 1 in every entry.
 */
package com.app.converter.rules;

import java.util.HashMap;

public class Area {
	private String[] info1 = {"m\u00B2","1","1","1","1"};
	private String[] info2 = {"mm\u00B2","0.000001","1","1000000","1"};
	private String[] info3 = {"km\u00B2","1000000","1","0.000001","1"};
	private String[] info4 = {"ha","10000","1","0.0001","1"};
	private String[] info5 = {"a","100","1","0.01","1"};
	private String[] info6 = {"ac","4046.8564224","1","0.00024710538146717","1"};
	private String[] info7 = {"sq mi","2589988.110336","1","0.00000038610215854245","1"};
	private String[] info8 = {"sq ft","0.09290304","1","10.76391041671","1"};
	private String[] info9 = {"sq in","0.00064516","1","1550.0031000062","1"};
	private String[] info10 = {"qing","66666.666666667","1","0.000015","1"};
	private String[] info11 = {"mu","666.66666666667","1","0.0015","1"};
	private String[] info12 = {"jia","9699.17","1","0.0001031016","1"};
	private String[] info13 = {"mu (TW)","99.1735174","1","0.010083337","1"};
	private String[] info14 = {"ping","3.305785","1","0.3025","1"};
	/**
	 * Static, so all instances share it; each getArea call replaces it with a new map that holds
	 * this instance's own arrays, not copies.
	 */
	private static HashMap<String,String[]> hmap;
	public HashMap<String,String[]> getArea(){
		hmap = new HashMap<String,String[]>();
		hmap.put("m\u00B2", info1);
		hmap.put("mm\u00B2", info2);
		hmap.put("km\u00B2", info3);
		hmap.put("ha", info4);
		hmap.put("a", info5);
		hmap.put("ac", info6);
		hmap.put("sq mi", info7);
		hmap.put("sq ft", info8);
		hmap.put("sq in", info9);
		hmap.put("qing", info10);
		hmap.put("mu", info11);
		hmap.put("jia", info12);
		hmap.put("mu (TW)", info13);
		hmap.put("ping", info14);	
		return hmap;
	}
}
