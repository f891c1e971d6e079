/*
 * Routes named events to registered handler objects by reflection. Handlers are filed under each
 * IEventHandler sub-interface they implement, and for each such interface a name-to-Method table
 * is built once from its public methods. notifyClients finds the method by event name in that
 * table, checks the argument count and invokes it on a snapshot of the handlers, moving to the
 * main thread first unless told not to. Registrations can also be grouped under a source object,
 * so removeSource drops all of that source's handlers at once.
 */
package com.fenrelor.syb.util.base;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Logger;

/**
 * 事件中心
 */
public class EventCenter {

	/**
	 * Maps an event interface to its handlers; a handler appears at most once per list, compared
	 * with equals.
	 */
	private static Map<Class<? extends IEventHandler>, List<IEventHandler>> sHandlers = new HashMap<Class<? extends IEventHandler>, List<IEventHandler>>();
	/**
	 * Maps an event interface to its public methods by name; an entry exists for every key of
	 * sHandlers, and notifyClients relies on that.
	 */
	private static Map<Class<? extends IEventHandler>, Map<String, Method>> sHandlerMethods = new HashMap<Class<? extends IEventHandler>, Map<String, Method>>();

	/**
	 * Handlers registered through addHandlerWithSource, keyed by the source's hashCode, so two
	 * sources with equal hash codes share one list.
	 */
	private static Map<Integer, List<IEventHandler>> sHandlerSources = new HashMap<Integer, List<IEventHandler>>();

	public static final String TAG = "EventCenter";
	/** 主线程 Handler，用于将通知转到主线程执行 */
	private static Handler sMTHandler = new Handler(Looper.getMainLooper());

	/**
	 * Builds the table once per interface; overloaded methods collapse to a single entry,
	 * whichever getMethods lists last, so an event name reaches only one method.
	 */
	private static void addHandlerMethodsIfNeeded(Class<? extends IEventHandler> handlerClz) {
		Map<String, Method> handlerMethods = sHandlerMethods.get(handlerClz);
		if (handlerMethods == null) {
			handlerMethods = new HashMap<String, Method>();
			Method[] methods = handlerClz.getMethods();
			for (Method method : methods) {
				handlerMethods.put(method.getName(), method);
			}
			sHandlerMethods.put(handlerClz, handlerMethods);
		}
	}
	
	/**
	 * A null source throws on hashCode. A handler already in this source's list is skipped;
	 * otherwise it is also registered for all of its event interfaces.
	 */
	public static void addHandlerWithSource(Object source, IEventHandler handler) {
		if (handler != null) {

			int sourceId = source.hashCode();
			List<IEventHandler> lst = sHandlerSources.get(sourceId);
			if (lst == null) {
				lst = new ArrayList<IEventHandler>();
				sHandlerSources.put(sourceId, lst);
			}
			if (!lst.contains(handler)) {
				lst.add(handler);
				addHandler(handler);
			}
		}
	}
	
	/**
	 * Removes the source's handlers from every event list, which also drops registrations made
	 * directly through addHandler for those same objects.
	 */
	public static void removeSource(Object source) {
		int sourceId = source.hashCode();
		List<IEventHandler> lst = sHandlerSources.get(sourceId);
		sHandlerSources.remove(sourceId);
		if (lst != null) {
			for (IEventHandler handler : lst) {
				removeHandler(handler);
			}
		}
	}
	/**
	 * 注册指定事件的处理类
	 */
	public static void addHandler(Class<? extends IEventHandler> pEventClz,
			IEventHandler pHandler) {
		// Creating the list and the method table together means notifyClients always finds a
		// method table for any interface that has handlers.
		if (pEventClz != null && pHandler != null) {
			List<IEventHandler> lst = sHandlers.get(pEventClz);
			if (lst == null) {
				lst = new ArrayList<IEventHandler>();
				sHandlers.put(pEventClz, lst);
			}

			// 添加类型方法映射
			addHandlerMethodsIfNeeded(pEventClz);

			if (!lst.contains(pHandler)) {
				lst.add(pHandler);
			}
		}
	}   
 
	/**
	 * 将 Handler 加入需要侦听的事件列表
	 */
	private static  void addHandler(IEventHandler pHandler, Class<?> clazz) {
		// Walks the class and each superclass, registering the handler under every directly
		// declared interface that is IEventHandler or extends it; getInterfaces does not return
		// interfaces inherited only through other interfaces. For class A extends B implements X,
		// where B implements Y, the handler is registered under X and then Y.
		while (clazz != null) {
			Class<?>[] itfs = clazz.getInterfaces();
			for (int i = 0; i < itfs.length; i++) {
				if (IEventHandler.class.isAssignableFrom(itfs[i])) {
					@SuppressWarnings("unchecked")
					Class<? extends IEventHandler> cls = (Class<? extends IEventHandler>) itfs[i];
					addHandler(cls, pHandler);
				}
			}
			
			clazz = clazz.getSuperclass();
		}


	}
	
	public static void addHandler(IEventHandler pHandler) {
		if (pHandler != null) {
			addHandler(pHandler, pHandler.getClass());
		}
	}

	/**
	 * 移除指定事件的处理类
	 */
	public static void removeHandler(Class<? extends IEventHandler> pEventClz,
			IEventHandler pHandler) {
		if (pEventClz != null && pHandler != null) {
			List<IEventHandler> lst = sHandlers.get(pEventClz);
			if (lst != null) {
				lst.remove(pHandler);
			}
		}
	}

	/**
	 * 移除指定对象的事件处理类
	 */
	public static void removeHandler(IEventHandler pHandler) {
		if (pHandler != null) {
			// Removes the handler from every event list; lists left empty stay in the map.
			for (List<IEventHandler> lst : sHandlers.values()) {
				lst.remove(pHandler);
			}
		}
	}

	/**
	 * 通知已经注册的所有事件处理者
	 */
	public static void notifyClients(Class<? extends IEventHandler> pEventClz,
			String pEventName, Object... args) {
		// Defaults to main-thread delivery with no completion listener.
		notifyClients(pEventClz, true, null, pEventName, args);
	}

	/**
	 * @param pEventClz
	 *            事件处理类
	 * @param pEventName
	 *            事件名称
	 * @param args
	 *            所携带的参数
	 */
	public static void notifyClients(
			final Class<? extends IEventHandler> pEventClz,
			boolean onMainThread, final INotifyListener listener,
			final String pEventName, final Object... args) {
		if (pEventClz != null && pEventName != null
				&& pEventName.length() != 0) {
			// Off the main thread the call is re-posted with onMainThread false, so it runs once
			// on the main looper and this call returns at once; any EventException is then thrown
			// on the main thread, not to this caller.
			if (onMainThread && Looper.myLooper() != Looper.getMainLooper()) {
				sMTHandler.post(new Runnable() {

					@Override
					public void run() {
						notifyClients(pEventClz, false, listener, pEventName, args);
					}
				});
			} else {

				// Iterating over a copy lets handlers register or unregister during dispatch
				// without disturbing this loop.
				List<IEventHandler> lst = getHandlers(pEventClz);
				if (lst != null) {
					IEventHandler curHandler = null;
					try {

						// This map is non-null here, because a handler list exists only for
						// interfaces whose method table was built in addHandler.
						Map<String ,Method>  methods = sHandlerMethods.get(pEventClz);
						Method method = methods.get(pEventName);
						if (method == null) {
							Logger.e(TAG, "cannot find client method " +pEventName + " for args["+args.length+"]: "+args.toString());
							return;
						}
						// Only the count is checked. For a method onLoad(int, String), args [5]
						// logs and returns with no handler called and no onSuccess; argument types
						// are left to invoke.
						if (method.getParameterTypes().length != args.length) {
							Logger.e(TAG, "method "+pEventName +" param number not matched: method("+method.getParameterTypes().length+"), args("+args.length+")");
							return;
						}
		
						// A failure in one handler stops delivery to the rest and skips onSuccess;
						// curHandler records which handler failed for the log.
						for (IEventHandler handler : lst) {
							curHandler = handler;
							method.invoke(handler, args);
						}

						// Runs only after every handler was invoked; when the interface was never
						// registered, getHandlers returns null and the listener is not called.
						if (listener != null) {
							listener.onSuccess();
						}
					} catch (IllegalAccessException e) {
						Logger.d(TAG, curHandler +
								" call "+  pEventName +
								" failed cause = , \ne = %s", e,
								e.getCause());
						// Each reflective failure is rethrown wrapped in EventException, with the
						// underlying cause in the message.
						throw new EventException(
								"Exception throw when notify clients\ncause = "
										+ e.getCause(), e);
					} catch (IllegalArgumentException e) {
						Logger.d(TAG, curHandler +
								" call "+  pEventName +
								" failed cause = , \ne = %s", e,
								e.getCause());
						throw new EventException(
								"Exception throw when notify clients\ncause = "
										+ e.getCause(), e);
					} catch (InvocationTargetException e) {
						Logger.d(TAG, curHandler +
								" call "+  pEventName +
								" failed cause = , \ne = %s", e,
								e.getCause());
						throw new EventException(
								"Exception throw when notify clients\ncause = "
										+ e.getCause(), e);
					}
				}
			}
		}
	}

	
	
	/**
	 * Returns a copy, so callers cannot change the registry through it, or null for a null class
	 * or one that was never registered.
	 */
	public static List<IEventHandler> getHandlers(Class<? extends IEventHandler> clazz) {
		if (clazz == null) {
			return null;
		} else {
			List<IEventHandler> lst = sHandlers.get(clazz);
			if (lst != null) {
				lst = new ArrayList<IEventHandler>(lst);
			}
			return lst;
		}
	}
}
