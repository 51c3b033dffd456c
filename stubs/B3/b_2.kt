// Stand-in for the image cropper's picker launcher: [l] its listener, [o] the uri stored for the camera.
package B3

class b_2(val l: Any?, val o: Any?)
