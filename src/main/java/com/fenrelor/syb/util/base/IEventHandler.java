package com.fenrelor.syb.util.base;

/**
 * 事件处理接口的标记：EventCenter 按继承它的接口登记处理者，并按方法名通知。
 */
public interface IEventHandler {
}
