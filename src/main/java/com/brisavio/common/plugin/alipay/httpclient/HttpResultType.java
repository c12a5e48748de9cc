/*
 * Chooses how a fetched URL's result comes back: as text or as raw bytes.
 */
package com.brisavio.common.plugin.alipay.httpclient;

/**
 * 描述执行URL后获取的结果类型，如果选择Byte结果，则返回byte[]<br>
 * 如果选择String，则采用默认的编码方式或者预定义的编码方式<br>
 * 当然如果URL本身有指定的编码方式（以文件内容的标识方式）,优先级最高<br>
 */
public enum HttpResultType {
    STRING,BYTES;
}
