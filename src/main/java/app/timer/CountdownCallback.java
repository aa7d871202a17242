/*
 * A no-argument function whose invoke calls the activity's verifyLicense and returns the Unit
 * value; CountdownCoroutine invokes it once its count reaches zero.
 */
package app.timer;

import com.lorvenor.activity.MainActivity;

import lang.UnitValue;
import functions.Function0;
import runtime.LambdaBase;

/**
 * What the home screen's countdown does when it runs out: it checks the licence again, which keeps
 * a temporary code in force only while the licence server accepts it.
 */
public final class CountdownCallback extends LambdaBase implements Function0 {
    public final MainActivity activity;

    public CountdownCallback(MainActivity activity) {
        // 0 is the function's arity.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.verifyLicense();
        return UnitValue.INSTANCE;
    }
}
