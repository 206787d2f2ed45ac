/*
 * Builds a network diagnostics report that grows while pings run and can be copied as text.
 * initView writes a header with the time, brand and model, proxy status and a version label into
 * one StringBuilder. A single worker thread then calls PingTester for three hosts and
 * PingRunner.ping for the same three hosts, one call after another. Every callback appends its
 * output to that builder and posts the full text to the TextView on the UI thread. The copy button
 * copies whatever the builder holds when it is tapped, so a partial report can be copied before
 * the pings end.
 */
package com.tormenia.app.ui.activitys.web.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import com.tormenia.app.R
import com.tormenia.app.databinding.ActMedicalNetBinding
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity
import com.telnero.utils.ToastUtil

import app.callback.OutputCallback
import app.util2.PingRunner
import app.util2.PingTester
import app.util3.DateUtils
import app.util3.MachineKeyHelper
import app.util3.UiUtil

class MedicalNetActivity:CJMLPermissionsActivity() {
    private lateinit var actMedicalNetBinding: ActMedicalNetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setExtendsCJMLPermissionsActivity(false)
        super.onCreate(savedInstanceState)
        actMedicalNetBinding=ActMedicalNetBinding.inflate(layoutInflater)
        addContentView(actMedicalNetBinding.root)

    }

    /**
     * Reads actMedicalNetBinding, so it must run after onCreate has set that lateinit field, or
     * the access throws UninitializedPropertyAccessException.
     */
    override fun initView() {
        super.initView()
        setOnDrawerBackEnabled(false)
        setActivityTitle(getString(R.string.medical_net))
        // This one builder holds the whole report; the header, all ping callbacks and the copy
        // button all use this same instance.
        val builder=StringBuilder("开始诊断...")
        builder.append("\n")
        builder.append(DateUtils.currentTimeString())
        builder.append("\n")
        builder.append("Brand & Model:"+ Build.BRAND + " " + Build.MODEL )
        builder.append("\n")
        builder.append("have proxy:"+ MachineKeyHelper.hasProxy())
        builder.append("\n")
        builder.append("version:3.122")
        // The header appears at once, before any ping output comes in.
        actMedicalNetBinding.tvMedicalContent.setText(builder.toString())

        // Pings run off the main thread; each callback appends on this worker thread and then
        // hands a refresh to runOnUiThread, because views may only be touched on the main thread.
        Thread{
            // PingTester output goes in line by line; its onFinished adds nothing, so no marker
            // separates the three PingTester runs.
            PingTester("app.diagnostics.example").run(object : OutputCallback {
                override fun onOutput(content: String) {
                    builder.append("\n")
                    builder.append(content)
                    // toString is taken inside the posted block, so the text shown is whatever the
                    // builder holds when the UI thread runs it, which may already include later
                    // lines.
                    runOnUiThread {
                        actMedicalNetBinding.tvMedicalContent.setText(builder.toString())
                    }
                }

                override fun onFinished(content: String) {
                }
            })

            PingTester("c1.diagnostics.example").run(object : OutputCallback {
                override fun onOutput(content: String) {
                    builder.append("\n")
                    builder.append(content)
                    runOnUiThread {
                        actMedicalNetBinding.tvMedicalContent.setText(builder.toString())
                    }
                }

                override fun onFinished(content: String) {
                }
            })

            PingTester("ossimg.diagnostics.example").run(object : OutputCallback {
                override fun onOutput(content: String) {
                    builder.append("\n")
                    builder.append(content)
                    runOnUiThread {
                        actMedicalNetBinding.tvMedicalContent.setText(builder.toString())
                    }
                }

                override fun onFinished(content: String) {
                }
            })


            // The host and the count 3 are passed after the callback; onFinished appends an end
            // marker naming the host, so the report shows where each PingRunner run stops.
            PingRunner.ping(object : OutputCallback {
                override fun onOutput(content: String) {
                    builder.append("\n")
                    builder.append(content)
                    runOnUiThread {
                        actMedicalNetBinding.tvMedicalContent.setText(builder.toString())
                    }
                }

                override fun onFinished(content: String) {
                    builder.append("\n")
                    builder.append("结束ping...app.diagnostics.example了")
                    runOnUiThread {
                        actMedicalNetBinding.tvMedicalContent.setText(builder.toString())
                    }
                }
            },"app.diagnostics.example",3)




            PingRunner.ping(object : OutputCallback {
                override fun onOutput(content: String) {
                    builder.append("\n")
                    builder.append(content)
                    runOnUiThread {
                        actMedicalNetBinding.tvMedicalContent.setText(builder.toString())
                    }
                }

                override fun onFinished(content: String) {
                    // A blank line sets this marker apart, unlike the single newline before the
                    // first host's marker.
                    builder.append("\n\n")
                    builder.append("结束ping...c1.diagnostics.example了")
                    runOnUiThread {
                        actMedicalNetBinding.tvMedicalContent.setText(builder.toString())
                    }
                }
            },"c1.diagnostics.example",3)


            PingRunner.ping(object : OutputCallback {
                override fun onOutput(content: String) {
                    builder.append("\n")
                    builder.append(content)
                    runOnUiThread {
                        actMedicalNetBinding.tvMedicalContent.setText(builder.toString())
                    }
                }

                // The last callback writes the closing line that ends the whole report.
                override fun onFinished(content: String) {
                    builder.append("\n\n")
                    builder.append("结束诊断了")
                    runOnUiThread {
                        actMedicalNetBinding.tvMedicalContent.setText(builder.toString())
                    }
                }
            },"ossimg.diagnostics.example",3)


        }.start()

        actMedicalNetBinding.tvCopy.setOnClickListener {
            // Copies from the builder, not the TextView, so lines appended but not yet shown are
            // included too.
            if (!TextUtils.isEmpty(builder.toString())){
                UiUtil.copyToClipboard(builder.toString());
                ToastUtil.show(this,"复制报告成功");
            }
        }
    }
}
