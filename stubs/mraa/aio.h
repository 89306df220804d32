/* Stand-in for mraa's analog input, as no board or microphone is attached
 * here: pin N plays back the readings, one a line, of the file that the
 * environment variable MRAA_AIO<N> names. */
#include <stdio.h>
#include <stdlib.h>

typedef FILE *mraa_aio_context;

static mraa_aio_context mraa_aio_init(unsigned int pin)
{
    char name[32];
    snprintf(name, sizeof name, "MRAA_AIO%u", pin);
    const char *path = getenv(name);
    return path ? fopen(path, "r") : NULL;
}

static int mraa_aio_read(mraa_aio_context dev)
{
    int value;
    return fscanf(dev, "%d", &value) == 1 ? value : -1;
}

static void mraa_aio_close(mraa_aio_context dev)
{
    fclose(dev);
}
