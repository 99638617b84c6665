// Stand-in for the Asta icon ad cell: an empty view that logs each call.
package jp.maru.mrd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class IconCell extends View {
	public IconCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleColor(int color) {
		Log.i("IconCell", "setTitleColor " + color);
	}

	public void addToIconLoader(IconLoader<?> loader) {
		Log.i("IconCell", "addToIconLoader");
	}
}
