/*
 * Application subclass of MultiDexApplication whose onCreate only calls the superclass.
 */
package net.sourceforge.ralsario;

import androidx.multidex.MultiDexApplication;

public class MainApplication extends MultiDexApplication {
    public void onCreate(){
        super.onCreate();
    }
}
