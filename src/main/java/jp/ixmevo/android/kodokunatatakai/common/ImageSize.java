package jp.ixmevo.android.kodokunatatakai.common;

/**
 * Design resolution that the art was drawn for
 */
public class ImageSize {
	public static final int SCREEN_WIDTH = 1280;
	public static final int SCREEN_HEIGHT = 720;
}
