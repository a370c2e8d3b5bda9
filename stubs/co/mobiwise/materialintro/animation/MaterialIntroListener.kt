// Stand-in for MaterialIntroView (co.mobiwise.materialintro): told when the user dismisses an intro.
package co.mobiwise.materialintro.animation

fun interface MaterialIntroListener {
    fun onUserClicked(materialIntroViewId: String)
}
