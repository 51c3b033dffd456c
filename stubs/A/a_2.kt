// Stand-in for the image cropper's picker listener: [m] the crop activity.
package A

class a_2(val m: Any?)
