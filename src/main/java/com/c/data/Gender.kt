/*
 * A user's gender: male, female, or Unknown.
 */
package com.c.data

enum class Gender { Male, Female, Unknown }
