// Stand-in for Fresco's supplier lambda.
package A

class c_2(val a: Any?, val b: Int)
