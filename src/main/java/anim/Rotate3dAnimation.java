/*
 * Rotation in 3D around the given pivot: axis 0 turns about X, 1 about Y and 2 about Z, from
 * fromDegrees to toDegrees, with the view pushed back by depthZ at the middle of the turn.
 */
package anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    private final int axis;
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private Camera camera;

    public Rotate3dAnimation(int axis, float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ) {
        this.axis = axis;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Created here rather than in the constructor, so applyTransformation depends on
        // initialize having run first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between the two angles: from 0 to 90 at interpolatedTime 0.25 gives 22.5 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        // save and restore bracket each frame so translation and rotation do not pile up across
        // frames on the one Camera.
        camera.save();
        // The factor 1 - |2t - 1| is 0 at t=0, 1 at t=0.5 and 0 again at t=1; at t=0.25 the view
        // sits half of depthZ back.
        camera.translate(0f, 0f, depthZ * (1f - Math.abs(2f * interpolatedTime - 1f)));
        if (axis == 0) {
            camera.rotateX(degrees);
        } else if (axis == 1) {
            camera.rotateY(degrees);
        } else {
            // Any axis value other than 0 or 1 turns about Z.
            camera.rotateZ(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the rotation and back after makes the turn happen
        // about (centerX, centerY) instead of the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
