/*
 * Lets the user page through a list of images one per screen and tick the ones to keep, up to a
 * limit. onCreate takes the image list and the selection list from MultiImageSelectorFragment,
 * then reads the start page and limit from the intent. The checkbox and onCheckedChanged keep the
 * selection and its number badge in step with the current page. Confirm returns the selection as
 * "selects" with RESULT_OK. Edit opens a crop screen, and a successful crop is put first in both
 * lists.
 */
package com.melveren.pianoclass_tearcher.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.router.jump
import com.example.commonlib.utils.ToastUtil
import com.nostra13.universalimageloader.core.ImageLoader
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.bean.Image
import com.melveren.pianoclass_tearcher.databinding.ActivityImageDetailBinding
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions
import com.melveren.pianoclass_tearcher.view.MultiImageSelectorFragment

import java.io.File

open class ImageDetailActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Pages shown by the pager; when null the adapter reports zero pages.
     */
    private var images: ArrayList<Image>? = null
    /**
     * Images the user has ticked, in ticking order; an image's badge number is its position here
     * plus one.
     */
    private var selectImages: ArrayList<Image>? = ArrayList()
    /**
     * Cap on the selection size, taken from the "max" extra (default 9).
     */
    private var maxCount = 9
    private var index = 0
    private lateinit var binding: ActivityImageDetailBinding
    /**
     * Matches the crop screen's result in onActivityResult.
     */
    val REQUEST_CODE_CROP = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both lists must be assigned before setSelected and initViewPager, since both read them.
        images = MultiImageSelectorFragment.images
        selectImages = MultiImageSelectorFragment.selectImages
        index = intent.getIntExtra("index", 0)
        maxCount = intent.getIntExtra("max", 9)
        // Needed here because the page listener is added after the start page is set, so
        // onPageSelected never fires for the first page.
        setSelected(index)
        initViewPager()
        setClicks()
    }

    private fun setClicks() {
        binding.cbSelect.setOnCheckedChangeListener(this)
        binding.tvConfirm.setOnDelayClickListener {
            val data = Intent()//数据是使用Intent返回
            data.putParcelableArrayListExtra("selects", selectImages)
            setResult(Activity.RESULT_OK, data)//设置返回数据
            finish()
        }
        binding.ivBack.setOnDelayClickListener {
            finish()
        }
        binding.tvEdit.setOnDelayClickListener {
            // Passes the current page's position, a file URI, the target directory and the media
            // id only when it is non-empty.
            images?.get(binding.vpImages.currentItem)?.let { image ->
                jump("/app/CropImageActivity",
                    this,
                    REQUEST_CODE_CROP,
                    Bundle().apply {
                        putInt("position", binding.vpImages.currentItem)
                        putParcelable("uri", Uri.fromFile(File(image.path)))
                        if (!TextUtils.isEmpty(image.id))
                            putString("id", image.id)
                        putString(
                            "cropPath",
                            MyApplication.getContext().imgPathDir
                        )
                    })
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops checkbox callbacks into a destroyed activity.
        binding.cbSelect.setOnCheckedChangeListener(null)
    }

    /**
     * 设置选中状态和数目
     */
    @SuppressLint("SetTextI18n")
    private fun setSelected(position: Int) {
        // Gives -1 when the image is absent or selectImages is null; e.g. found at index 2, the
        // badge reads "3".
        val selectIndex = selectImages?.indexOf(images?.get(position)) ?: -1
        val isSelect = selectIndex >= 0
        val selectItem = binding.cbSelect
        // Setting isChecked in code would otherwise run onCheckedChanged and add or remove the
        // image a second time.
        selectItem.setOnCheckedChangeListener(null)
        selectItem.isChecked = isSelect //使item变为选中状态
        selectItem.setOnCheckedChangeListener(this)
        selectItem.text = if (selectItem.isChecked) (selectIndex + 1).toString() else ""
    }

    private fun initViewPager() {
        val viewPager = binding.vpImages
        viewPager.adapter =
            ImageAdapter(
                images,
                this
            )
        // Set before the listener is attached, so no onPageSelected call is made for this page.
        viewPager.currentItem = index
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                setSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop that returned data is handled, and only when "crop_path" names an
        // existing file.
        if (requestCode == REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra("crop_path")?.let {
                val imgFile = File(it)
                if (imgFile.exists()) {
                    // Prepending shifts every earlier page index up by one, so the pager is given
                    // a new adapter and moved to page 0.
                    images?.add(
                        0,
                        Image(
                            imgFile.absolutePath,
                            imgFile.getName(),
                            System.currentTimeMillis(),
                            ""
                        )
                    )
                    binding.vpImages.adapter =
                        ImageAdapter(
                            images,
                            this
                        )
                    binding.vpImages.currentItem = 0
                    //自动选中角标
                    if ((selectImages?.size ?: 0) < maxCount) {
                        selectImages?.add(
                            0,
                            Image(
                                imgFile.absolutePath,
                                imgFile.getName(),
                                System.currentTimeMillis(),
                                ""
                            )
                        )
                    }
                    setSelected(0)
                }
            }
        }
    }

    /**
     * Builds one full-size ImageView per page on demand and discards it on destroy.
     */
    private class ImageAdapter(
        private val imageUrls: List<Image>?,
        private val activity: AppCompatActivity
    ) : PagerAdapter() {
        override fun getCount(): Int {
            return imageUrls?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = ImageView(activity)
            photoView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Images without an id load from their file path; others load from a media store
            // content URI built from the id.
            if (TextUtils.isEmpty(imageUrls!![position].id))
                ImageLoader.getInstance().displayImage(
                    "" + Uri.fromFile(
                        File(
                            imageUrls!![position].path
                        )
                    ), photoView,
                    ImageLoadoptions.getUploadQupuOptions()
                )
            else
                ImageLoader.getInstance().displayImage(
                    "" + Uri.withAppendedPath(
                        Uri.parse("content://media/external/images/media"),
                        imageUrls!![position].id
                    ), photoView,
                    ImageLoadoptions.getUploadQupuOptions()
                )
            container.addView(photoView)
            // The view itself is the page key, which isViewFromObject checks by identity.
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // At the limit a new tick is undone and a toast shown; clearing the box runs this method
        // again with false, which removes nothing and blanks the badge.
        if ((selectImages?.size ?: 0) >= maxCount && isChecked) {
            binding.cbSelect.isChecked = false
            ToastUtil.showCenterToast(getString(R.string.msg_amount_limit))
            return
        }

        //通过 item 所在的位置，添加删除集合中的数据
        //同时修改图标上的角标
        val currentIndex = binding.vpImages.currentItem
        // Appending keeps the badge equal to the new size; e.g. 3 ticked, tick one more, badge
        // "4".
        if (isChecked) {
            images?.get(currentIndex)?.let { selectImages?.add(it) }
            binding.cbSelect.text = (selectImages?.size ?: 0).toString()
        } else {
            images?.get(currentIndex)?.let { selectImages?.remove(it) }
            binding.cbSelect.text = ""
        }
    }
}
