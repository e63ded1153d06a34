/*
 * Pairs a byte array with the Camera.Parameters passed alongside it in public fields.
 */
package net.sourceforge.ralsario;

import android.hardware.Camera;

public class PhotoData {
    public byte[] data;
    public Camera.Parameters parameters;

    public PhotoData(Camera.Parameters parameters, byte[] data) {
        this.parameters = parameters;
        this.data = data;
    }
}
