/*
 * Runs external commands and returns each one's exit code with its captured output text, and also
 * reads the current JVM's process id and the main classes of running JVMs. Each runtimeExec
 * overload starts a process, drains stdout on the calling thread while readAsync drains stderr on
 * a daemon thread, joins the two texts, waits for exit and destroys the process. All three array
 * and string overloads are static synchronized, so they share one class-wide lock and commands run
 * one at a time. Failures are logged through the shared LOG rather than thrown, except for an
 * empty command array.
 */
package com.daltania.util;

import com.daltania.bean.KeyValue;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.io.File;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import sun.jvmstat.monitor.MonitorException;
import sun.jvmstat.monitor.MonitoredHost;
import sun.jvmstat.monitor.MonitoredVm;
import sun.jvmstat.monitor.MonitoredVmUtil;
import sun.jvmstat.monitor.VmIdentifier;

public class ProcessUtil
{
	private static Log LOG = LogFactory.getLogger(ProcessUtil.class);

	/**
	 * Uses the JVM's sun.jnu.encoding property, which holds the platform encoding, to decode
	 * process output, and falls back to the name UTF-8 when the property is absent.
	 */
	private static Charset getCharset()
	{
		String charsetName = System.getProperty("sun.jnu.encoding", "UTF-8");
		Charset charset;
		charset = Charset.forName(charsetName);
		if (charset == null)
		{
			charset = Charset.defaultCharset();
		}
		return charset;
	}

	/**
	 * Drains a stream to a byte array on its own thread so that a process filling one pipe cannot
	 * stall while the caller is blocked reading the other pipe.
	 */
	private static Future<byte[]> readAsync(InputStream in)
	{
		FutureTask<byte[]> task = new FutureTask<>(() -> StreamUtil.getBytes(in));
		Thread thread = new Thread(task);
		// A daemon thread does not keep the JVM alive if the stream never reaches end of file.
		thread.setDaemon(true);
		thread.start();
		return task;
	}

	public static int getProcessIdSelf()
	{
		RuntimeMXBean runtimeMxBean = ManagementFactory.getRuntimeMXBean();
		String name = runtimeMxBean.getName();
		// On HotSpot the runtime name has the form pid@hostname, so "1234@build01" yields "1234".
		String pid = name.split("@")[0];
		return MathUtil.toInt(pid);
	}

	public static String[] getProcessIds() throws MonitorException, URISyntaxException
	{
		return getProcessIds("localhost");
	}

	/**
	 * Attaches to each JVM that the jvmstat host reports, reads its main class and logs it at
	 * debug level.
	 */
	public static String[] getProcessIds(String host) throws MonitorException, URISyntaxException
	{
		MonitoredHost monitoredHost = MonitoredHost.getMonitoredHost(host);
		// Copies the reported ids into a set before the loop attaches to and detaches from each
		// VM.
		Set<Integer> activeVms = new HashSet<>(monitoredHost.activeVms());
		for (Integer procId : activeVms)
		{
			MonitoredVm monitoredVm = monitoredHost.getMonitoredVm(new VmIdentifier("//" + procId));
			String processName;
			try
			{
				processName = MonitoredVmUtil.mainClass(monitoredVm, true);
			}
			finally
			{
				// Detaching in finally releases the monitored VM even when reading the main class
				// throws.
				monitoredHost.detach(monitoredVm);
			}
			if (LOG.isDebugEnabled())
			{
				LOG.debug("process=" + procId + " processName=" + processName);
			}
		}
		return null;
	}

	/**
	 * Copies the list into an array and delegates, so it keeps the same rules and lock.
	 */
	public static KeyValue<Integer, String> runtimeExec(List<String> commandLst, boolean redirectErrorStream)
	{
		String[] command = new String[commandLst.size()];
		commandLst.toArray(command);
		return runtimeExec(command, redirectErrorStream);
	}

	public static synchronized KeyValue<Integer, String> runtimeExec(String[] command, boolean redirectErrorStream)
	{
		// This check sits outside the try, so an empty or null command reaches the caller instead
		// of being logged.
		if ((command == null) || (command.length <= 0))
		{
			throw new NullPointerException("command == null || command.length <= 0");
		}
		if (LOG.isDebugEnabled())
		{
			StringBuilder sb = new StringBuilder(1000);
			for (String lineTmp : command)
			{
				sb.append(lineTmp).append(" ");
			}
			LOG.debug(sb.toString());
		}
		Process process = null;
		StringBuilder sb = new StringBuilder();
		KeyValue<Integer, String> result = new KeyValue<Integer, String>();
		try
		{
			Charset charset = getCharset();
			ProcessBuilder pb = new ProcessBuilder(command);
			if (redirectErrorStream)
			{
				pb.redirectErrorStream(true);
			}
			process = pb.start();
			// With redirection, stderr is merged into stdout by ProcessBuilder and there is no
			// separate stream to drain.
			Future<byte[]> errBytes = redirectErrorStream ? null : readAsync(process.getErrorStream());
			// Blocks until the child closes stdout, which normally happens when it exits.
			byte b[] = StreamUtil.getBytes(process.getInputStream());
			if ((b != null ? b.length : -1) > 0)
			{
				sb.append(new String(b, charset));
			}
			// Output is stdout, then a line separator only if both parts are non-empty, then
			// stderr; for example "ok" and "warn" become "ok" + separator + "warn".
			if (redirectErrorStream == false)
			{
				b = errBytes.get();
				if ((b != null ? b.length : -1) > 0)
				{
					if (sb.length() > 0)
					{
						sb.append(System.lineSeparator());
					}
					sb.append(new String(b, charset));
				}
			}
			// 1000 * 60 * 60 * 1 ms is one hour; if the child is still running then, exitValue
			// below throws, the outer catch logs it, and the result is returned without key or
			// value.
			boolean resultBoolean = process.waitFor(1000 * 60 * 60 * 1, TimeUnit.MILLISECONDS);
			int resultCode = process.exitValue();
			if (LOG.isDebugEnabled())
			{
				LOG.debug("resultBoolean=" + resultBoolean + " resultCode=" + resultCode);
			}
			result.setKey(resultCode);
			result.setValue(sb.toString());
			// Each stream is closed in its own try so that one failed close does not skip the
			// others.
			try
			{
				process.getErrorStream().close();
			}
			catch (Exception e)
			{
				LOG.error(e.getMessage(), e);
			}
			try
			{
				process.getInputStream().close();
			}
			catch (Exception e)
			{
				LOG.error(e.getMessage(), e);
			}
			try
			{
				process.getOutputStream().close();
			}
			catch (Exception e)
			{
				LOG.error(e.getMessage(), e);
			}
		}
		catch (Exception e)
		{
			LOG.error(e.getMessage(), e);
		}
		finally
		{
			// Destroy runs on success and failure alike, so no child outlives the call.
			if (process != null)
			{
				try
				{
					process.destroy();
				}
				catch (Exception e)
				{
					LOG.error(e.getMessage(), e);
				}
			}
		}
		return result;
	}

	/**
	 * Runtime.exec(String) splits the command on whitespace, so arguments containing spaces cannot
	 * be passed through this overload.
	 */
	public static synchronized KeyValue<Integer, String> runtimeExec(String command, boolean redirectErrorStream)
	{
		Process process = null;
		StringBuilder sb;
		try
		{
			sb = new StringBuilder();
			KeyValue<Integer, String> result = new KeyValue<Integer, String>();
			Charset charset = getCharset();
			Runtime runtime = Runtime.getRuntime();
			process = runtime.exec(command);
			Future<byte[]> errBytes = readAsync(process.getErrorStream());
			byte b[] = StreamUtil.getBytes(process.getInputStream());
			if ((b != null ? b.length : -1) > 0)
			{
				sb.append(new String(b, charset));
			}
			b = errBytes.get();
			if ((b != null ? b.length : -1) > 0)
			{
				if (sb.length() > 0)
				{
					sb.append(System.lineSeparator());
				}
				sb.append(new String(b, charset));
			}
			boolean resultBoolean = process.waitFor(1000 * 60 * 60 * 1, TimeUnit.MILLISECONDS);
			int resultCode = process.exitValue();
			if (LOG.isDebugEnabled())
			{
				LOG.debug("resultBoolean=" + resultBoolean + " resultCode=" + resultCode);
			}
			result.setKey(resultCode);
			result.setValue(sb.toString());
			return result;
		}
		catch (Exception e)
		{
			LOG.error(e.getMessage(), e);
		}
		finally
		{
			if (process != null)
			{
				try
				{
					process.destroy();
				}
				catch (Exception e)
				{
					LOG.error(e.getMessage(), e);
				}
			}
		}
		// On any caught failure the caller gets an empty pair rather than null.
		KeyValue<Integer, String> result = new KeyValue<Integer, String>();
		return result;
	}

	/**
	 * Same flow as the array overload, but started through Runtime.exec with an environment and
	 * working directory and with stderr always read separately.
	 */
	public static synchronized KeyValue<Integer, String> runtimeExec(String[] command, String[] envp, File dir, boolean redirectErrorStream)
	{
		if ((command == null) || (command.length <= 0))
		{
			throw new NullPointerException("command == null || command.length <= 0");
		}
		Process process = null;
		StringBuilder sb = new StringBuilder();
		KeyValue<Integer, String> result = new KeyValue<Integer, String>();
		try
		{
			Charset charset = getCharset();
			Runtime runtime = Runtime.getRuntime();
			// A null envp inherits this JVM's environment, and a null dir uses its working
			// directory.
			process = runtime.exec(command, envp, dir);
			Future<byte[]> errBytes = readAsync(process.getErrorStream());
			byte b[] = StreamUtil.getBytes(process.getInputStream());
			if ((b != null ? b.length : -1) > 0)
			{
				sb.append(new String(b, charset));
			}
			b = errBytes.get();
			if ((b != null ? b.length : -1) > 0)
			{
				if (sb.length() > 0)
				{
					sb.append(System.lineSeparator());
				}
				sb.append(new String(b, charset));
			}
			boolean resultBoolean = process.waitFor(1000 * 60 * 60 * 1, TimeUnit.MILLISECONDS);
			int resultCode = process.exitValue();
			if (LOG.isDebugEnabled())
			{
				LOG.debug("resultBoolean=" + resultBoolean + " resultCode=" + resultCode);
			}
			result.setKey(resultCode);
			result.setValue(sb.toString());
			try
			{
				process.getErrorStream().close();
			}
			catch (Exception e)
			{
				LOG.error(e.getMessage(), e);
			}
			try
			{
				process.getInputStream().close();
			}
			catch (Exception e)
			{
				LOG.error(e.getMessage(), e);
			}
			try
			{
				process.getOutputStream().close();
			}
			catch (Exception e)
			{
				LOG.error(e.getMessage(), e);
			}
		}
		catch (Exception e)
		{
			// Any failure is only logged, so the caller sees whatever key and value were set
			// before it.
			LOG.error(e.getMessage(), e);
		}
		finally
		{
			if (process != null)
			{
				try
				{
					process.destroy();
				}
				catch (Exception e)
				{
					LOG.error(e.getMessage(), e);
				}
			}
		}
		return result;
	}
}
