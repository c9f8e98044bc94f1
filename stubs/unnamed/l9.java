// Stand-in for the support library's local broadcast manager: there is no in-process dispatch;
// c sends the intent as a normal broadcast limited to this app's own package.
package unnamed;

import android.content.Context;
import android.content.Intent;

public class l9 {

    private final Context context;

    private l9(Context context) {
        this.context = context;
    }

    public static l9 a(Context context) {
        return new l9(context.getApplicationContext());
    }

    public void c(Intent intent) {
        Intent copy = new Intent(intent);
        copy.setPackage(context.getPackageName());
        context.sendBroadcast(copy);
    }
}
