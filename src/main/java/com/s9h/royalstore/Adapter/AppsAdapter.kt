/*
 * Fills one app_item row per Apps entry, with the name as text and the img URL loaded by Glide
 * into the image. A tap starts DetailsActivity with the app's URL, name, image URL and coming-soon
 * flag as extras.
 */
package com.s9h.royalstore.Adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.haxstore.secure.R
import com.s9h.royalstore.DetailsActivity
import com.s9h.royalstore.MainActivity
import com.s9h.royalstore.Model.Apps

/**
 * One row per app, its name and image; a tap opens the app's details.
 */
class AppsAdapter(private val activity: MainActivity, private val apps: ArrayList<Apps>) :
    RecyclerView.Adapter<AppsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.app_name)
        val image: ImageView = view.findViewById(R.id.app_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.app_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        holder.name.text = app.appName
        Glide.with(activity).load(app.img).into(holder.image)
        holder.itemView.setOnClickListener {
            activity.startActivity(
                Intent(activity, DetailsActivity::class.java)
                    .putExtra("app_url", app.appUrl)
                    .putExtra("description", app.appName)
                    .putExtra("img", app.img)
                    .putExtra("coming_soon", app.comingSoon?.toIntOrNull() ?: 0)
            )
        }
    }

    override fun getItemCount() = apps.size
}
