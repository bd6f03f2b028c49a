/*
 * Plain public fields for the extra settings of the ad config. Each starts at 0 until something
 * assigns it.
 */
package appfactory.cn.obj;

/**
 * 配置文件中的extra部分
 */
public class AdSageExtra {
	public int update_date = 0;
	// 轮换时间（秒），0为不轮换
	public int cycleTime = 0;
	public int locationOn = 0;
	// 切换动画类型，0为随机
	public int transition = 0;
	public int bgRed = 0;
	public int bgGreen = 0;
	public int bgBlue = 0;
	public int bgAlpha = 0;
	public int fgRed = 0;
	public int fgGreen = 0;
	public int fgBlue = 0;
	public int fgAlpha = 0;
}
