/*
 * Maps Sv, mSv and μSv to five-string arrays keyed by element 0. Elements 1 and 3 are reciprocals,
 * for example 0.001 and 1000 for mSv.
 */
package com.app.converter.rules;

import java.util.HashMap;

public class Radiation {
  private static HashMap<String, String[]> hmap;
  private String[] info1={"Sv","1","1","1","1"};
  private String[] info2={"mSv","0.001","1","1000","1"};
  private String[] info3={"μSv","0.000001","1","1000000","1"};

public HashMap<String, String[]> getRadiation() {
	hmap = new HashMap<>();
	hmap.put("Sv",info1);
	hmap.put("mSv",info2);
	hmap.put("μSv",info3);	  
    return hmap;
    
  }
  
}
