package com.fenvoro.im.module.home.model

/**
 * An article of api/ArticleApi (register, privacy, chat protocol, pay info).
 */
data class AgreementModel(
    var title: String = "",
    var content: String = "",
    var url: String = ""
)
