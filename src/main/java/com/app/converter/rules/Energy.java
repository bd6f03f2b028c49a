/*
 * Energy units keyed by symbol, with J at 1. Field 1 times field 3 comes to about 1 for each unit,
 * for example 3600000 and 0.00000027777777777778 for kW·h.
 */
package com.app.converter.rules;

import java.util.HashMap;

public class Energy {
	private String[] info1 = {"J","1","1","1","1"};
	private String[] info2 = {"cal","4.185851820846","1","0.23889999999997","1"};
	private String[] info3 = {"kcal","4185.851820846","1","0.00023889999999997","1"};
	private String[] info4 = {"kg\u00B7m","9.80392157","1","0.10199999998572","1"};
	private String[] info5 = {"kW\u00B7h","3600000","1","0.00000027777777777778","1"};
	/**
	 * Static, so all instances share it; each getEnergy call rebuilds it.
	 */
	private static HashMap<String,String[]> hmap;
	public HashMap<String,String[]> getEnergy(){
		hmap = new HashMap<String,String[]>();
		hmap.put("J", info1);
		hmap.put("cal", info2);
		hmap.put("kcal", info3);
		hmap.put("kg\u00B7m", info4);
		hmap.put("kW\u00B7h", info5);
		return hmap;
	}
}
