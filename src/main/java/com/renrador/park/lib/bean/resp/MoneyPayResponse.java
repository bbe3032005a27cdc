package com.renrador.park.lib.bean.resp;

public class MoneyPayResponse {
}
