/*
 * Holds two CropImageView references, assigned once in the constructor, so both are passed around
 * together as one value.
 */
package app.cropper;

import com.canhub.cropper.CropImageView;

public final class CropViewPair {

   public final CropImageView firstCropView;
   public final CropImageView secondCropView;

   public CropViewPair(CropImageView firstView, CropImageView secondView) {
      this.firstCropView = firstView;
      this.secondCropView = secondView;
   }
}
