/*
 * Holds one ad network's settings as public fields: id, type, name, weight, keys, priority, test
 * mode and click action. Instances sort by ascending priority.
 */
package appfactory.cn.obj;

import appfactory.cn.util.AdSageUtil;

public class AdSageRation implements Comparable<AdSageRation>{
	/**
	 * 广告公司id
	 */
    public String nid		= "";
    /**
     * 广告公司类型
     */
    public int type     	= 0;
    /**
     * 广告公司名称
     */
    public String name  	= "";
    /**
     * 权重
     */
    public double weight	= 0;
    /**
     * appkey
     */
    public String key   	= "";
    /**
     * secretkey
     */
    public String key2  	= ""; 
    /**
     * 优先级
     */
    public int priority 		= 0;
    /**
     * 测试模式
     */
    public int testMode 		= 1;
    /**
     * 点击动作
     */
    public AdSageUtil.ClickAdType clickAdType = AdSageUtil.ClickAdType.ClickAdTypeDownUp;
    
    @Override
    public int compareTo(AdSageRation another) {
    	int otherPriority = another.priority;
    	// Compared explicitly instead of by subtraction, so there is no overflow at extreme ints.
    	// Equal priorities return 0, and weight and the other fields play no part in the ordering.
    	if (priority < otherPriority) {
			return -1;
		} else if (priority > otherPriority) {
			return 1;
		} else {
			return 0;
		}
    }
}
