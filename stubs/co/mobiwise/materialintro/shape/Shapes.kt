// Stand-in for MaterialIntroView (co.mobiwise.materialintro), which no registry here serves.
package co.mobiwise.materialintro.shape

enum class Focus { ALL, MINIMUM, NORMAL }

enum class FocusGravity { LEFT, CENTER, RIGHT }

enum class ShapeType { CIRCLE, RECTANGLE }
