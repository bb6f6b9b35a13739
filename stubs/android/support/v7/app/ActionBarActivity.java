/*
 * Stand-in for the support library's deprecated ActionBarActivity, which appcompat-v7 28.0.0 (the served
 * version) no longer holds; it was a plain alias of AppCompatActivity.
 */
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
