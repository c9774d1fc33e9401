package com.daltania.enums;

/**
 * 排序方式
 */
public enum OrderByEnum {
    ASC, DESC
}
