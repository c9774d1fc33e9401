package weight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for the mall product lists: half of the divider width on each side of an item (so two
 * neighbours are a whole divider apart) plus an outer padding; positions the predicate names get none.
 */
class UltraSpaceItemDecoration private constructor(
    private val horizontal: Int,
    private val vertical: Int,
    private val paddingHorizontal: Int,
    private val paddingVertical: Int,
    private val ignorePredict: IgnorePredict?
) : RecyclerView.ItemDecoration() {

    interface IgnorePredict {
        fun ignore(position: Int): Boolean
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || ignorePredict?.ignore(position) == true) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(
            horizontal / 2 + paddingHorizontal,
            vertical / 2 + paddingVertical,
            horizontal / 2 + paddingHorizontal,
            vertical / 2 + paddingVertical
        )
    }

    class Builder {
        private var horizontal = 0
        private var vertical = 0
        private var paddingHorizontal = 0
        private var paddingVertical = 0
        private var ignorePredict: IgnorePredict? = null

        fun dividerWidth(horizontal: Int, vertical: Int) = apply {
            this.horizontal = horizontal
            this.vertical = vertical
        }

        fun padding(horizontal: Int, vertical: Int) = apply {
            paddingHorizontal = horizontal
            paddingVertical = vertical
        }

        fun ignore(predict: IgnorePredict) = apply { ignorePredict = predict }

        fun build() = UltraSpaceItemDecoration(horizontal, vertical, paddingHorizontal, paddingVertical, ignorePredict)
    }
}
