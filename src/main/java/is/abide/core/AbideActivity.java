package is.abide.core;

/**
 * Base of the plain View screens that install their own toolbar (setSupportActionBar).
 */
public abstract class AbideActivity extends BaseActivity {
}
