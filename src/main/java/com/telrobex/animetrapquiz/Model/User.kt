package com.telrobex.animetrapquiz.Model

import java.util.ArrayList

class User {
    private var lvlResults : ArrayList<Int> = ArrayList()

    /**
     * Returns the live list, so callers must add a slot per level before setLvlResult can update
     * it.
     */
    fun getLvlResults(): ArrayList<Int> = lvlResults


    /**
     * Keeps the best score: a result replaces the stored one only if it is higher, so equal or
     * lower scores are ignored; an index without a slot throws IndexOutOfBoundsException.
     */
    fun setLvlResult(lvlNumber: Int, result: Int) {
        if(lvlResults[lvlNumber] < result) {
            lvlResults[lvlNumber] = result
        }
    }
}
