// Stand-in for the dot progress bar library view (not served): a plain ProgressBar.
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DotProgressBar extends ProgressBar {
    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
