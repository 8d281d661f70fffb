/*
 * Reads an EditText's current contents as a plain String.
 */
package com.ext

import android.widget.EditText

fun EditText.textOf(): String = text.toString()
