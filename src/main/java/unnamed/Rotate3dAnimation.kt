/*
 * Rotates a view about the vertical axis through a given centre, with a Camera projecting the
 * rotation in perspective and an optional depth shift along Z. initialize must run before
 * applyTransformation, because that is where the Camera is created.
 */
package unnamed

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

class Rotate3dAnimation(
    private val mFromDegrees: Float,
    private val mToDegrees: Float,
    private val mCenterX: Float,
    private val mCenterY: Float,
    private val mDepthZ: Float,
    private val mReverse: Boolean
) : Animation() {
    private lateinit var mCamera: Camera
    var soundPlayed = false
    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        mCamera = Camera()
    }


    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // For example, going from -90 to 0 at an interpolated time of 0.5 gives -45°.
        val degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime

        val matrix = t.matrix

        mCamera.save()

        // With reverse set, the depth grows from 0 to mDepthZ over the animation. Otherwise it
        // shrinks from mDepthZ back to 0.
        if (mReverse) {
            mCamera.translate(0f, 0f, mDepthZ * interpolatedTime)
        } else {
            mCamera.translate(0f, 0f, mDepthZ * (1 - interpolatedTime))
        }

        mCamera.rotateY(degrees)

        mCamera.getMatrix(matrix)
        mCamera.restore()

        // Shifting the matrix before and after the rotation makes it turn about the given centre
        // rather than the view's top-left corner.
        matrix.preTranslate(-mCenterX, -mCenterY)
        matrix.postTranslate(mCenterX, mCenterY)
    }

}
