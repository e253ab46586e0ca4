package com.brimelix.pzz;

import android.support.v4.app.Fragment;

/**
 * A tab that MainActivity keeps a field for and never shows.
 */
public class DemoFragment extends Fragment {
}
