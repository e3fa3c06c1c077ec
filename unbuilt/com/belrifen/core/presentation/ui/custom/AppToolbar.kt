/*
 * Custom toolbar that inflates its own layout of back, search, menu and favorite buttons, a title
 * and a search field, and forwards clicks to listener objects set from outside. findCachedView
 * looks each view up once by id and reuses it, so every setter and listener works on the same
 * instances. Each listener is nullable, and a click with no listener set does nothing. The search
 * field's enter key reports through the same search listener as the search icon.
 */
package com.belrifen.core.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.res.use
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.belrifen.moajanat.R
import com.google.android.material.appbar.MaterialToolbar

class AppToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : MaterialToolbar(context, attrs, 0) {

    private val viewCache = LinkedHashMap<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.customview_app_toolbar, this, true)
        attrs?.let {
            // Index 0 of the AppToolbar styleable is read as the title. If it is set, the title is
            // shown; otherwise the title's visibility stays as the layout defines it.
            context.obtainStyledAttributes(it, R.styleable.AppToolbar, 0, 0).use {
                it.getString(0)?.let {
                    setTitle(it)
                    setTitleVisibility(true)
                }
            }
        }

        // Lets this view group run its own onDraw, which ViewGroups skip by default.
        setWillNotDraw(false)
        // The !! means the inflated layout must contain these ids, or construction throws.
        findCachedView(R.id.back)!!.setOnClickListener {
            backListener?.onBackClick()
        }
        findCachedView(R.id.search)!!.setOnClickListener {
            searchIconListener?.onSearchClick()
        }
        findCachedView(R.id.menu_btn)!!.setOnClickListener {
            menuListener?.onMenuClick()
        }
        findCachedView(R.id.favorite_btn)!!.setOnClickListener {
            favoriteListener?.onFavoriteClick()
        }
        (findCachedView(R.id.recipes_search_edittxt) as EditText).setOnEditorActionListener { _, actionId, event ->
            //Android makes 2 clicks, DOWN and UP
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event?.action == KeyEvent.ACTION_UP) searchIconListener?.onSearchClick()
            // Returning true consumes every editor action, including the DOWN half and other
            // action ids, so the default IME handling never runs.
            true
        }
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the hidden button frees its space in the row; the
     * other visibility setters work the same way.
     */
    fun setBackVisibility(isVisible: Boolean) {
        if (isVisible)
            findCachedView(R.id.back)!!.isVisible = true
        else
            findCachedView(R.id.back)!!.isGone = true
    }

    fun setSearchIconVisibility(isVisible: Boolean) {
        if (isVisible)
            findCachedView(R.id.search)!!.isVisible = true
        else
            findCachedView(R.id.search)!!.isGone = true
    }

    fun setFavoriteVisibility(isVisible: Boolean) {
        if (isVisible)
            findCachedView(R.id.favorite_btn)!!.isVisible = true
        else
            findCachedView(R.id.favorite_btn)!!.isGone = true
    }

    fun setMenuVisibility(isVisible: Boolean) {
        if (isVisible)
            findCachedView(R.id.menu_btn)!!.isVisible = true
        else
            findCachedView(R.id.menu_btn)!!.isGone = true
    }

    fun setSearchEditTextVisibility(isVisible: Boolean) {
        if (isVisible)
            findCachedView(R.id.recipes_search_edittxt)!!.isVisible = true
        else
            findCachedView(R.id.recipes_search_edittxt)!!.isGone = true
    }

    fun setTitleVisibility(isVisible: Boolean) {
        if (isVisible)
            findCachedView(R.id.toolbarTitle)!!.isVisible = true
        else
            findCachedView(R.id.toolbarTitle)!!.isGone = true
    }

    fun findCachedView(@IdRes id: Int): View? {
        // A missing id returns null and is not cached, so a later call searches for it again.
        if (viewCache[id] == null) {
            viewCache[id] = findViewById<View>(id) ?: return null
        }
        return viewCache[id]
    }

    /**
     * These casts assume the search field is an EditText and the title is a TextView.
     */
    fun getSearchText(): String {
        return (findCachedView(R.id.recipes_search_edittxt) as EditText).text.toString()
    }

    fun setSearchEditTextValue(text: String) {
        (findCachedView(R.id.recipes_search_edittxt) as EditText).setText(text)
    }

    fun setTitle(titleString: String) {
        (findCachedView(R.id.toolbarTitle) as TextView).setText(titleString)
    }

    /**
     * Each listener is held until it is replaced; passing null to its setter detaches it.
     */
    private var searchIconListener: SearchIconListener? = null
    private var backListener: BackListener? = null
    private var favoriteListener: FavoriteListener? = null
    private var menuListener: MenuListener? = null

    fun setSearchIconListener(searchIconListener: SearchIconListener?) {
        this.searchIconListener = searchIconListener
    }

    fun setBackListener(backListener: BackListener?) {
        this.backListener = backListener
    }

    fun setFavoriteListener(favoriteListener: FavoriteListener?) {
        this.favoriteListener = favoriteListener
    }

    fun setMenuListener(menuListener: MenuListener?) {
        this.menuListener = menuListener
    }

    interface SearchIconListener {
        fun onSearchClick()
    }

    interface BackListener {
        fun onBackClick()
    }

    interface FavoriteListener {
        fun onFavoriteClick()
    }

    interface MenuListener {
        fun onMenuClick()
    }
}
