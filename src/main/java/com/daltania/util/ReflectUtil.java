/*
 * Resolves public methods and constructors by reflection and invokes methods. Each resolved Method
 * and Constructor is cached in a static concurrent map under a string key built from the class
 * name, member name and parameter types. The invokeMethod overloads all funnel into the
 * five-argument form, which takes the class from the target instance or from a class name, asks
 * filterMethod for the Method and calls it. filterMethod chooses its lookup from what the caller
 * supplies: declared types, the runtime classes of the arguments, or only the argument count when
 * some argument is null. The getConstructor overloads converge on the Class-based one, which owns
 * the constructor cache, and getNewInstance returns null instead of throwing.
 */
package com.daltania.util;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectUtil
{
    /**
     * Prefix for this class's debug messages.
     */
    private static String TAG = "ReflectUtil";
    private static Log LOG = LogFactory.getLogger(ReflectUtil.class);

    /**
     * Constructor cache keyed by the bare class name for no-arg lookups, or by the class name and
     * parameter type names joined with '^'; entries are never removed.
     */
    private static final Map<String, Constructor<?>> CONSTRUCTOR_MAP =
        new ConcurrentHashMap<String, Constructor<?>>();

    /**
     * Method cache shared by every filterMethod branch; the three key shapes from getMethodKey
     * keep the branches' entries apart, and entries are never removed.
     */
    private static final Map<String, Method> METHOD_MAP = new ConcurrentHashMap<String, Method>();

    private ReflectUtil()
    {
        return;
    }// =======================================

    /**
     * 查找Method<br />
     * 
     * @param clazz
     *            Class
     * @param methodName
     *            方法名称
     * @param parameterTypeClazzArr
     *            参数类型数组
     * @param parameterArr
     *            参数值数组
     * @return Method
     * @throws NoSuchMethodException
     *             找不到Method
     */
    public static Method filterMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypeClazzArr,
        Object[] parameterArr)
        throws NoSuchMethodException
    {

        String clazzName = clazz.getName();

        // -1 marks a null array so it can be told apart from an empty one; for example, null types
        // with two arguments give -1 and 2.
        int parameterTypeClazzArrLength =
            (parameterTypeClazzArr == null ? -1 : parameterTypeClazzArr.length);
        int parametersLength = (parameterArr == null ? -1 : parameterArr.length);

        Method method = null;
        if (parameterTypeClazzArr == null)
        {
            // Null or empty arguments mean a public no-argument method, cached under a key such as
            // "com.x.Foo.bar()".
            if (parametersLength <= 0)
            {
                String methodKey = getMethodKey(clazzName, methodName);
                method = METHOD_MAP.get(methodKey);
                if (method == null)
                {
                    // getMethod searches public methods, inherited ones included, and throws
                    // NoSuchMethodException rather than returning null, so a miss propagates from
                    // here and is never cached.
                    method = clazz.getMethod(methodName);
                    if (method != null)
                    {
                        if (LOG.isDebugEnabled())
                        {
                            LOG.debug(TAG + ".filterMethod: methodKey=" + methodKey);
                        }
                        try
                        {
                            // A failure to make the method accessible is ignored, and the Method
                            // is still cached and returned.
                            method.setAccessible(true);
                        }
                        catch (Exception e)
                        {
                            // ignore
                        }
                        METHOD_MAP.put(methodKey, method);
                    }
                }
            }
            else
            {

                // getMethods lists only public members, inherited ones included, so this path
                // never finds non-public methods.
                Method[] methodArr = clazz.getMethods();
                int methodArrLength = (methodArr == null ? -1 : methodArr.length);
                if (methodArrLength <= 0)
                {
                    throw new NoSuchMethodException(methodName);
                }

                boolean existNull = false;
                for (Object body : parameterArr)
                {
                    if (body == null)
                    {
                        existNull = true;
                        break;
                    }
                }// ~ for

                if (existNull)
                {

                    // 参数中含有null时无法推断参数类型，按方法名和参数个数查找
                    String methodKey = getMethodKey(clazzName, methodName, parametersLength);
                    // The count key looks like "com.x.Foo.bar()2" for two arguments; it ends with
                    // the count rather than ')', so it cannot equal a typed key.
                    method = METHOD_MAP.get(methodKey);
                    if (method == null)
                    {

                        Class<?>[] tempParameterTypeClazzArr = null;
                        // The first public method with this name and parameter count wins.
                        // getMethods returns methods in no fixed order, so with overloads of equal
                        // arity the choice is not determined, and whichever is cached is then
                        // reused for every later call of that arity.
                        out: for (Method methodVal : methodArr)
                        {
                            if (!methodName.equals(methodVal.getName()))
                            {
                                continue;
                            }

                            tempParameterTypeClazzArr = methodVal.getParameterTypes();
                            if (tempParameterTypeClazzArr.length != parametersLength)
                            {
                                continue;
                            }

                            method = methodVal;

                            if (LOG.isDebugEnabled())
                            {
                                LOG.debug(TAG + ".filterMethod: methodKey=" + methodKey);
                            }

                            try
                            {
                                method.setAccessible(true);
                            }
                            catch (Exception e)
                            {
                                // ignore
                            }

                            // Only a match is cached; if the loop ends without one, method stays
                            // null and the final check throws NoSuchMethodException.
                            METHOD_MAP.put(methodKey, method);
                            break out;
                        }// ~ for out
                    }
                }
                else
                {

                    // Types come from each argument's runtime class, and getMethod needs an exact
                    // match: an Integer argument finds an Integer parameter but not int, Number or
                    // Object, and an ArrayList argument does not find a List parameter.
                    Class<?>[] newParameterTypeClazzArr = new Class<?>[parametersLength];
                    for (int i = 0; i < parametersLength; ++i)
                    {
                        newParameterTypeClazzArr[i] = parameterArr[i].getClass();
                    }

                    if (LOG.isDebugEnabled())
                    {
                        StringBuilder builder = new StringBuilder();
                        builder.append(TAG)
                            .append(".filterMethod: clazz=")
                            .append(clazz.getName())
                            .append(" methodName=");
                        builder.append(methodName).append(" parametersLength=").append(parametersLength)
                            .append("\r\n");
                        for (int i = 0; i < parametersLength; ++i)
                        {
                            builder.append("  parameterTypeClazzArr[")
                                .append(i)
                                .append("]=")
                                .append(newParameterTypeClazzArr[i].getName())
                                .append("\r\n");
                        }

                        LOG.debug(builder.toString());
                    }

                    // Key example: "com.x.Foo.bar(java.lang.String,java.lang.Integer)".
                    String methodKey = getMethodKey(clazzName, methodName, newParameterTypeClazzArr);
                    method = METHOD_MAP.get(methodKey);

                    if (method == null)
                    {
                        // Throws NoSuchMethodException on a miss, which propagates and is not
                        // cached.
                        method = clazz.getMethod(methodName, newParameterTypeClazzArr);
                        if (method != null)
                        {
                            if (LOG.isDebugEnabled())
                            {
                                LOG.debug(TAG + ".filterMethod: methodKey=" + methodKey);
                            }
                            try
                            {
                                method.setAccessible(true);
                            }
                            catch (Exception e)
                            {
                                // ignore
                            }
                            METHOD_MAP.put(methodKey, method);
                        }
                    }
                }
            }
        }
        else
        {
            // An empty type array with arguments resolves nothing here, and the call ends in
            // NoSuchMethodException below.
            if (parameterTypeClazzArrLength < 1 && parametersLength > 0)
            {
                // ignore
            }
            else if (parameterTypeClazzArrLength != Math.max(parametersLength, 0))
            {
                // Type and argument counts must agree, with a null argument array counting as
                // zero: two types with null arguments gives 2 != max(-1, 0) = 0 and throws, while
                // zero types with null arguments passes.
                throw new IllegalArgumentException(
                    "invokeMethod: clazz=" + clazz + " methodName=" + methodName
                        + " parameterTypeClazzArrLength(" + parameterTypeClazzArrLength
                        + ") != parametersLength" + parametersLength);
            }
            else
            {

                // A zero-length type array yields "com.x.Foo.bar()", the same cache entry the
                // no-argument path uses.
                String methodKey = getMethodKey(clazzName, methodName, parameterTypeClazzArr);
                method = METHOD_MAP.get(methodKey);

                if (method == null)
                {
                    // An empty type array is resolved as the no-argument method.
                    if (parameterTypeClazzArrLength <= 0)
                    {
                        method = clazz.getMethod(methodName);
                    }
                    else
                    {
                        method = clazz.getMethod(methodName, parameterTypeClazzArr);
                    }
                    if (method != null)
                    {
                        if (LOG.isDebugEnabled())
                        {
                            LOG.debug(TAG + ".filterMethod: methodKey=" + methodKey);
                        }

                        try
                        {
                            method.setAccessible(true);
                        }
                        catch (Exception e)
                        {
                            // ignore
                        }
                        METHOD_MAP.put(methodKey, method);
                    }
                }
            }
        }

        // method can be null here on only two paths: an empty type array with arguments, and a
        // null-argument search that found no match.
        if (method == null)
        {
            throw new NoSuchMethodException(methodName);
        }
        return method;
    }

    /**
     * 通过Java完全类名获取运行时Class<br />
     * 
     * @param fullClazzName
     *            java完全类名，例如：java.util.Date
     * @return 类名对应的Class
     * @throws ClassNotFoundException
     *             找不到对应的Class
     */
    public static Class<?> getClazz(String fullClazzName)
        throws ClassNotFoundException
    {
        return Class.forName(fullClazzName);
    }

    /**
     * 获取运行时时Constructor<br />
     * 
     * @param classFullName
     *            类的完全名称，例如：java.util.Date
     * @param parameterTypeClazzNameArr
     *            方法的参数类型的类字符串数组，例如：["java.util.Map", "int", "java.util.Date"]
     * @return Constructor
     * @throws ClassNotFoundException
     *             找不到对应的Class
     * @throws NoSuchMethodException
     *             找不到Constructor
     */
    public static Constructor<?> getConstructor(String classFullName, String[] parameterTypeClazzNameArr)
        throws ClassNotFoundException, NoSuchMethodException
    {

        // Class.forName(String) initializes the class, running its static initializers, before any
        // constructor is looked up.
        Class<?> clazz = Class.forName(classFullName);

        int parameterTypeClazzNameArrLength =
            (parameterTypeClazzNameArr == null ? -1 : parameterTypeClazzNameArr.length);

        Class<?>[] parameterTypeClazzArr = null;
        // A null or empty name array leaves parameterTypeClazzArr null, which the Class overload
        // treats as the public no-arg constructor.
        if (parameterTypeClazzNameArrLength >= 1)
        {
            parameterTypeClazzArr = new Class<?>[parameterTypeClazzNameArr.length];
            String classFullNameVal;
            for (int index = 0; index < parameterTypeClazzNameArrLength; ++index)
            {
                classFullNameVal = parameterTypeClazzNameArr[index];
                // Each name goes through getParameterTypeClazz so primitive names resolve; for
                // example, ["java.util.Map", "int"] becomes [Map.class, int.class].
                parameterTypeClazzArr[index] = getParameterTypeClazz(classFullNameVal);
            }
        }

        return getConstructor(clazz, parameterTypeClazzArr);
    }

    private static Class<?> getParameterTypeClazz(String name)
        throws ClassNotFoundException
    {
        // Class.forName cannot load primitive types by name, so the eight primitive names are
        // matched first; any other name, "void" included, goes to Class.forName, where array types
        // need the JVM form such as "[I".
        Class<?>[] primitiveArr = {boolean.class, byte.class, char.class, short.class, int.class,
            long.class, float.class, double.class};
        for (Class<?> primitive : primitiveArr)
        {
            if (primitive.getName().equals(name))
            {
                return primitive;
            }
        }
        return Class.forName(name);
    }

    /**
     * Key for a method with no parameters, for example "com.x.Foo.bar()".
     */
    private static String getMethodKey(String clazzName, String methodName)
    {
        return getMethodKey(clazzName, methodName, null);
    }// =======================================

    /**
     * 反射时生成无参实例<br />
     * 
     * @param classFullName
     *            类的完全名称，例如：java.util.Date
     * @return 新生成的实例(可能为null)
     */
    @SuppressWarnings("unchecked")
    public static <T> T getNewInstance(String classFullName)
    {
        try
        {
            // The cast to T is unchecked and erased, so a type mismatch surfaces as
            // ClassCastException at the caller's assignment, outside this try.
            return (T) getNewInstance(Class.forName(classFullName));
        }
        catch (Exception e)
        {
            // An unknown class, a missing or inaccessible no-arg constructor or an exception from
            // the constructor is logged only at debug level, so a null result carries no logged
            // cause when debug is off.
            if (LOG.isDebugEnabled())
            {
                LOG.debug(e.getMessage(), e);
            }
        }
        return null;
    }

    /**
     * 反射时执行某个类的静态无参方法<br />
     * 
     * @param classFullName
     *            类的完全名称，例如：java.util.Date
     * @param methodName
     *            方法名称
     * @return 执行结果
     * @throws ClassNotFoundException
     *             找不到对应的Class
     * @throws IllegalAccessException
     *             非法执行
     * @throws NoSuchMethodException
     *             找不到method
     * @throws InvocationTargetException
     *             执行target异常
     */
    public static Object invokeMethod(String classFullName, String methodName)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException
    {

        // Passes a null target, so the method must be static; an instance method makes
        // Method.invoke throw NullPointerException.
        return invokeMethod(classFullName, null, methodName, null, null);
    }

    /**
     * Builds "class.method(type1,type2)"; a null array and an empty array both give
     * "class.method()", and a null element prints as "null".
     */
    private static String getMethodKey(String clazzName, String methodName,
        Class<?>[] parameterTypeClazzArr)
    {
        StringBuilder builder = new StringBuilder(100);

        builder.append(clazzName).append(".").append(methodName).append("(");

        int parameterTypeClazzArrLength =
            (parameterTypeClazzArr == null ? -1 : parameterTypeClazzArr.length);

        Class<?> parameterTypeClazz = null;
        for (int index = 0; index < parameterTypeClazzArrLength; ++index)
        {
            parameterTypeClazz = parameterTypeClazzArr[index];

            if (index >= 1)
            {
                builder.append(",");
            }

            builder.append(parameterTypeClazz == null ? "null" : parameterTypeClazz.getName());
        }// ~ for

        builder.append(")");
        return builder.toString();
    }

    /**
     * 反射时执行某个类的静态方法<br />
     * 
     * @param classFullName
     *            类的完全名称，例如：java.util.Date
     * @param methodName
     *            方法名称
     * @param parameterArr
     *            方法的参数列表
     * @return 执行结果
     * @throws ClassNotFoundException
     *             找不到对应的Class
     * @throws IllegalAccessException
     *             非法执行
     * @throws NoSuchMethodException
     *             找不到method
     * @throws InvocationTargetException
     *             执行target异常
     */
    public static Object invokeMethod(String classFullName, String methodName, Object[] parameterArr)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException
    {

        // With no declared types, filterMethod infers them from the arguments, and with a null
        // target the method must be static.
        return invokeMethod(classFullName, null, methodName, null, parameterArr);
    }

    /**
     * 反射时执行某个方法<br />
     * 
     * 注意：先从target获取clazz，target为null时从classFullName获取clazz<br />
     * 
     * @param classFullName
     *            类的完全名称，例如：java.util.Date
     * @param target
     *            目标实例(可为null)
     * @param methodName
     *            方法名称
     * @param parameterArr
     *            方法的参数列表
     * @return 执行结果(可能为null)
     * @throws ClassNotFoundException
     *             找不到对应的Class
     * @throws IllegalAccessException
     *             非法执行
     * @throws NoSuchMethodException
     *             找不到method
     * @throws InvocationTargetException
     *             执行target异常
     */
    public static Object invokeMethod(String classFullName, Object target, String methodName,
        Object[] parameterArr)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException
    {

        // Passes no declared types, so filterMethod infers them from the arguments.
        return invokeMethod(classFullName, target, methodName, null, parameterArr);
    }

    /**
     * 反射时生成无参实例<br />
     * 
     * @param <E>
     *            实例结果的类型
     * 
     * @param clazz
     *            类
     * @return 新生成的实例(可能为null)
     */
    public static <E> E getNewInstance(Class<E> clazz)
    {
        try
        {
            // Class.newInstance needs an accessible no-argument constructor; whatever it throws,
            // including a checked exception from the constructor or NullPointerException for a
            // null clazz, falls into the catch and yields null.
            E object = clazz.newInstance();
            return object;
        }
        catch (Exception e)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug(e.getMessage(), e);
            }
        }
        return null;
    }

    /**
     * 反射时执行某个方法<br />
     * 
     * 注意：先从target获取clazz，target为null时从classFullName获取clazz<br />
     * 
     * @param classFullName
     *            类的完全名称，例如：java.util.Date
     * @param target
     *            目标实例(可为null)
     * @param methodName
     *            方法名称
     * @param parameterTypeArr
     *            方法的参数的类型列表
     * @param parameterArr
     *            方法的参数列表
     * @return 执行结果(可能为null)
     * @throws ClassNotFoundException
     *             找不到对应的Class
     * @throws IllegalAccessException
     *             非法执行
     * @throws NoSuchMethodException
     *             找不到method
     * @throws InvocationTargetException
     *             执行target异常
     */
    public static Object invokeMethod(String classFullName, Object target, String methodName,
        Class<?>[] parameterTypeArr, Object[] parameterArr)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException
    {
        if (StrUtil.isBlank(classFullName))
        {
            if (target != null)
            {
                classFullName = target.getClass().getName();
            }
        }

        Class<?> clazz = null;
        // A target's runtime class takes precedence over classFullName, so methods are searched on
        // the instance's actual class.
        if (target != null)
        {
            clazz = target.getClass();
        }
        else
        {
            // Reached only with a null target; a null classFullName then throws
            // NullPointerException and a blank one ClassNotFoundException.
            clazz = Class.forName(classFullName);
        }

        Method method = filterMethod(clazz, methodName, parameterTypeArr, parameterArr);

        // Method.invoke accepts a null argument array for a no-parameter method, wraps anything
        // the called method throws in InvocationTargetException, returns null for a void method
        // and boxes primitive results.
        Object result = method.invoke(target, parameterArr);
        return result;
    }

    /**
     * 获取运行时时Constructor<br />
     * 
     * 备注：所有被查找过的Constructor将会被缓存起来<br />
     * 
     * @param classFullName
     *            类的完全名称，例如：java.util.Date
     * @param parameterTypeArr
     *            方法的参数类型数组，例如：[java.util.Map.class, int.class, java.util.Date.class]
     * @return Constructor
     * @throws ClassNotFoundException
     *             找不到对应的Class
     * @throws NoSuchMethodException
     *             找不到Constructor
     */
    public static Constructor<?> getConstructor(String classFullName, Class<?>[] parameterTypeArr)
        throws ClassNotFoundException, NoSuchMethodException
    {

        // Resolving the class also initializes it; the cached lookup is then done by the Class
        // overload.
        Class<?> clazz = Class.forName(classFullName);

        Constructor<?> constructor = getConstructor(clazz, parameterTypeArr);

        return constructor;
    }

    /**
     * 获取运行时时Constructor<br />
     * 
     * 备注：所有被查找过的Constructor将会被缓存起来<br />
     * 
     * @param clazz
     *            类
     * @param parameterTypeArr
     *            方法的参数类型数组，例如：[java.util.Map.class, int.class, java.util.Date.class]
     * @return Constructor
     * @throws NoSuchMethodException
     *             找不到Constructor
     */
    public static Constructor<?> getConstructor(Class<?> clazz, Class<?>[] parameterTypeArr)
        throws NoSuchMethodException
    {

        String key = null;
        int arrLength = (parameterTypeArr == null ? -1 : parameterTypeArr.length);
        // Key is the bare class name, or the class name followed by '^' and each type name, for
        // example "java.util.Date^long"; null and empty type arrays share the bare-name key.
        if (arrLength > 0)
        {
            StringBuilder builder = new StringBuilder(300);
            builder.append(clazz.getName());
            for (int i = 0; i < arrLength; ++i)
            {
                // A null element in the type array makes getName throw NullPointerException here.
                builder.append("^").append(parameterTypeArr[i].getName());
            }
            key = builder.toString();
        }
        else
        {
            key = clazz.getName();
        }

        // The map only ever holds non-null constructors and nothing removes them, so a hit always
        // returns a usable value.
        if (CONSTRUCTOR_MAP.containsKey(key))
        {
            return CONSTRUCTOR_MAP.get(key);
        }
        else
        {
            Constructor<?> constructor = null;
            if (arrLength <= 0)
            {
                // getConstructor finds public constructors only and throws NoSuchMethodException
                // on a miss, so failed lookups are never cached.
                constructor = clazz.getConstructor();
            }
            else
            {
                constructor = clazz.getConstructor(parameterTypeArr);
            }
            // Concurrent first lookups may each resolve and store the constructor; the later put
            // simply replaces the earlier entry.
            CONSTRUCTOR_MAP.put(key, constructor);

            return constructor;
        }
    }

    /**
     * Key for the null-argument search by count; ("com.x.Foo", "bar", 2) gives "com.x.Foo.bar()2".
     */
    private static String getMethodKey(String clazzName, String methodName, int parametersLength)
    {
        StringBuilder builder = new StringBuilder(100);
        builder.append(getMethodKey(clazzName, methodName)).append(parametersLength);
        return builder.toString();
    }

}
