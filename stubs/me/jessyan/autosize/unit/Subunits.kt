// Stand-in for JessYan AndroidAutoSize (me.jessyan.autosize), which no registry serves: the secondary units.
package me.jessyan.autosize.unit

enum class Subunits { NONE, PT, IN, MM }
