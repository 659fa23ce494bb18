/*
 * Walks a three-level province, city and area tree using one ListView whose adapter is replaced at
 * each level. The province and city fields record how far the walk has gone. onPick works out the
 * level from which of them is still null. The tree is parsed from assets on first access and kept
 * for the activity's life.
 */
package com.brariro.android.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brariro.android.databinding.ActivitySelectLocationBinding

/**
 * 选择设备所在区域：依次选省、市、区（数据来自 assets 中的 regions.json），
 * 选完区后以 province、city、area 三个 extra 返回结果。返回键不带结果关闭。
 */
class SelectLocationActivity : AppCompatActivity() {

    /**
     * With every parameter defaulted, Gson can use the no-argument constructor, and fields missing
     * from the JSON keep the empty defaults.
     */
    private class Region(val name: String = "", val cities: List<City> = emptyList())

    private class City(val name: String = "", val areas: List<String> = emptyList())

    /**
     * Parsed on first access in onCreate; use closes the reader even if parsing throws.
     */
    private val provinces: List<Region> by lazy {
        assets.open(REGIONS_FILE).reader().use {
            Gson().fromJson<List<Region>>(it, object : TypeToken<List<Region>>() {}.type)
        }
    }

    private lateinit var listView: ListView
    private var province: Region? = null
    private var city: City? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelectLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built in code with a 0x0 size and pinned to all four parent edges, so it fills the root
        // layout.
        listView = ListView(this)
        binding.root.addView(listView, ConstraintLayout.LayoutParams(0, 0).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })
        listView.setOnItemClickListener { _, _, position, _ -> onPick(position) }
        showNames(provinces.map { it.name })
    }

    /**
     * 第一次点选省，第二次选市，第三次选区并返回
     */
    private fun onPick(position: Int) {
        // Copied into locals so the non-null checks in the when branches allow smart casts, which
        // mutable properties do not.
        val selectedProvince = province
        val selectedCity = city
        when {
            // Example: a first tap at 2 stores provinces[2] and lists its cities. A tap at 0 then
            // stores that province's cities[0] and lists its areas. The third tap returns
            // areas[position] together with the two stored names.
            selectedProvince == null -> {
                province = provinces[position]
                showNames(provinces[position].cities.map { it.name })
            }
            selectedCity == null -> {
                city = selectedProvince.cities[position]
                showNames(selectedProvince.cities[position].areas)
            }
            else -> {
                setResult(RESULT_OK, Intent()
                    .putExtra("province", selectedProvince.name)
                    .putExtra("city", selectedCity.name)
                    .putExtra("area", selectedCity.areas[position]))
                finish()
            }
        }
    }

    private fun showNames(names: List<String>) {
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
    }

    companion object {
        /**
         * Callers pass this code to startActivityForResult and match it in onActivityResult.
         */
        const val REQUEST_CODE = 1001
        private const val REGIONS_FILE = "regions.json"
    }
}
