/*
 * Maps seven speed unit symbols to five-string arrays keyed by element 0, with m/s as the all-ones
 * row.
 */
package com.app.converter.rules;

import java.util.HashMap;

public class Speed {
  private static HashMap<String, String[]> hmap;
  private String[] info1={"m/s","1","1","1","1"};
  /**
   * 0.277778 paired with 3.6 gives a product of about 1.0000, the same reciprocal pairing the
   * other rows use.
   */
  private String[] info2={"km/h","0.277778","1","3.6","1"};
  private String[] info3={"kn","0.514444","1","1.943844","1"};
  private String[] info4={"ft/s","0.3048","1","3.28084","1"};
  private String[] info5={"mile/s","1609.34","1","0.000621","1"};
  private String[] info6={"mile/h","0.44704","1","2.236936","1"};
  private String[] info7={"M","340.3","1","0.00293858","1"};




public HashMap<String, String[]> getSpeed() {
	hmap = new HashMap<>();
	hmap.put("m/s",info1);
	hmap.put("km/h",info2);
	hmap.put("kn",info3);
	hmap.put("ft/s",info4);
	hmap.put("mile/s",info5);
	hmap.put("mile/h",info6);
	hmap.put("M",info7);

    return hmap;
  }
  
}
