package com.yandex.mobile.ads.impl

class CreativeGroupings {

    private val repository: CreativeStore = CreativeStore()

    // Groups the creative's items by key; the work is deferred until the supplier is called.
    fun lazyGroupedItems(creative: Creative): CreativeGroupsSupplier {
        return CreativeGroupsSupplier {
            // No group or no items gives an empty map, never null.
            repository.getGroup(creative)
                ?.items
                .orEmpty()
                .groupBy { value -> value.getKey() }
                .mapValues { (_, value) -> value.map(CreativeItem::getValue) }
        }
    }
}
