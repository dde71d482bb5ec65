package app.data.res;

/**
 * 资源 id，由外部赋值
 */
public class ResIds {
	public static int iconRes;
	public static int colorRes;

}
