/*
 * Gates a view on form inputs. add registers each TextView, and build puts a text watcher on each
 * one and checks them at once. Every later edit then rechecks all the inputs.
 */
package com.form

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

// Enables the listener (target) view only while every added input has text; strict ignores blanks.
class ComponentHost(private val activity: Activity) {
    private val inputs = ArrayList<TextView>()
    var listener: View? = null
    var strictFlag = false

    var target: View?
        get() = listener
        set(value) { listener = value }

    fun add(view: View) {
        // A view that is not a TextView throws ClassCastException here.
        inputs.add(view as TextView)
    }

    fun addComponent(view: View) = add(view)

    fun build() {
        // Call build once, after every add. Inputs added later get no watcher, and a second build
        // adds a second watcher to each input.
        inputs.forEach { it.doAfterTextChanged { update() } }
        update()
    }

    fun bind() = build()

    private fun update() {
        // With no inputs, all() is true, so the view is enabled.
        listener?.isEnabled = inputs.all { if (strictFlag) !it.text.isNullOrBlank() else !it.text.isNullOrEmpty() }
    }
}
