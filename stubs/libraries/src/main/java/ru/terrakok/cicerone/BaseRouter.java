// Stand-in for Cicerone 5.1 (ru.terrakok.cicerone), not served by any registry: the router base.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public abstract class BaseRouter {
    private final CommandBuffer commandBuffer = new CommandBuffer();

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    /** Hands the commands to the attached navigator, or keeps them until one is attached. */
    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
