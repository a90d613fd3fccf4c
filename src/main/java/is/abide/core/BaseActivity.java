package is.abide.core;

import androidx.appcompat.app.AppCompatActivity;

import is.abide.ui.AnalyticsScreen;

/**
 * Base of the start screens: an AppCompat activity that names itself through getScreenName().
 */
public abstract class BaseActivity extends AppCompatActivity implements AnalyticsScreen {
}
