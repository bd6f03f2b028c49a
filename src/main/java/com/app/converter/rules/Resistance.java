/*
 * Maps Ω, KΩ and MΩ to five-string arrays keyed by element 0. Ω is the all-ones row, and elements
 * 1 and 3 are reciprocals, for example 1000 and 0.001.
 */
package com.app.converter.rules;

import java.util.HashMap;

public class Resistance {
 private static HashMap<String, String[]> hmap;
  private String[] info1={"Ω","1","1","1","1"};
  private String[] info2={"KΩ","1000","1","0.001","1"};
  private String[] info3={"MΩ","1000000","1","0.000001","1"};


public HashMap<String, String[]> getResistance() {
	hmap = new HashMap<>();
	hmap.put("Ω",info1);
	hmap.put("KΩ",info2);
	hmap.put("MΩ",info3);
	  
    return hmap;
  }
  
}
