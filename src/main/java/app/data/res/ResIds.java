package app.data.res;

/**
 * 资源 id，由外部赋值
 */
public class ResIds {
	public static int iconRes;
	public static int colorRes;
	/** The status bar's height and the screen's width, looked up once (the city picker). */
	public static int statusBarHeight;
	public static int screenWidth;

}
