/*
 * Serves string, text and plural lookups from a patch Resources when it holds an entry of the same
 * name and type, and from the base Resources otherwise. Each getter translates the base id into a
 * patch id through getNewIdentifier, and a result of 0 sends the call to the base.
 */
package com.evtavo.baisc.utils.lang.patch

import android.content.res.Resources

class ResourcesDelegate constructor(private val baseResources: Resources) {

    /**
     * Built once at construction from the current patch asset manager, so a later patch path
     * change does not reach this instance.
     */
    private var newRes: Resources = EvtaVoString.buildPatchResource(baseResources)

    private var isOpenRepair = true

    /**
     * Looks up the entry name and type of baseId in the base resources and finds the same entry in
     * the "com.evtavo.baseres" package of the patch. For example, a base string named "title" maps
     * to the patch's string "title", or to 0 if the patch lacks it. Ids that the base cannot name
     * throw, which also gives 0.
     */
    private fun getNewIdentifier(baseId: Int): Int {
        return try {
            val defName = baseResources.getResourceEntryName(baseId)
            val defType = baseResources.getResourceTypeName(baseId)
            newRes.getIdentifier(
                defName,
                defType,
                "com.evtavo.baseres"
            )
        }catch (throwable: Throwable){
            0
        }
    }

    fun getIdentifier(name: String, defType: String?, defPackage: String?): Int {
        val id: Int = baseResources.getIdentifier(name, defType, defPackage)
        // Both branches resolve against the base resources, so the ids handed out are base ids
        // that the getters below translate.
        if (!isOpenRepair || id == 0 || defType != "string") {
            return baseResources.getIdentifier(name, defType, defPackage)
        }
        return id
    }

    fun getQuantityString(id: Int, quantity: Int): String {
        val newId =   getNewIdentifier(id)
        // The patch is used only while repair is on and the entry exists there; the base call
        // keeps the original id and arguments.
        return if (isOpenRepair && newId != 0) {
            newRes.getQuantityString(newId, quantity)
        } else {
            baseResources.getQuantityString(id, quantity)
        }
    }

    fun getQuantityText(id: Int, quantity: Int): CharSequence {
        val newId =   getNewIdentifier(id)
        return if (isOpenRepair && newId != 0) {
            newRes.getQuantityText(newId, quantity)
        } else {
            baseResources.getQuantityText(id, quantity)
        }
    }

    fun getString(id: Int): String {
        val newId =   getNewIdentifier(id)
        return if (isOpenRepair && newId != 0) {
            newRes.getString(newId)
        } else {
            baseResources.getString(id)
        }
    }

    fun getStringArray(id: Int): Array<String> {
        val newId =   getNewIdentifier(id)
        return if (isOpenRepair && newId != 0) {
            newRes.getStringArray(newId)
        } else {
            baseResources.getStringArray(id)
        }
    }

    fun getText(id: Int): CharSequence {
        val newId =   getNewIdentifier(id)
        return if (isOpenRepair && newId != 0) {
            newRes.getText(newId)
        } else {
            baseResources.getText(id)
        }
    }

    fun getTextArray(id: Int): Array<CharSequence?> {
        val newId =   getNewIdentifier(id)
        return if (isOpenRepair && newId != 0) {
            newRes.getTextArray(newId)
        } else {
            baseResources.getTextArray(id)
        }
    }

    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        val newId =   getNewIdentifier(id)
        return if (isOpenRepair && newId != 0) {
            newRes.getQuantityString(newId, quantity, *formatArgs)
        } else {
            baseResources.getQuantityString(id, quantity, *formatArgs)
        }
    }

    fun getString(id: Int, vararg formatArgs: Any?): String {
        val newId =   getNewIdentifier(id)
        return if (isOpenRepair && newId != 0) {
            newRes.getString(newId, *formatArgs)
        } else {
            baseResources.getString(id, *formatArgs)
        }
    }

    fun getText(id: Int, def: CharSequence): CharSequence {
        val newId =   getNewIdentifier(id)
        return if (isOpenRepair && newId != 0 ) {
            newRes.getText(newId, def)
        } else {
            baseResources.getText(id, def)
        }
    }

}
